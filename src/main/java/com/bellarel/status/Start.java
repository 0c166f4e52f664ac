package com.bellarel.status;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;

import com.bellarel.status.RnCore.VollyLib;
import com.bellarel.status.RnInstall.RxtraMainInstallClass;

import java.util.Timer;
import java.util.TimerTask;

public class Start extends ActionBarActivity {

    final Handler handler = new Handler();
    Timer timer = new Timer(false);
    Activity _a;
    Context _c;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        _c=this;
        _a=this;
        new VollyLib(getApplicationContext());
        WaitAndGo();
    }
    private void WaitAndGo() {
        // TimerTask runs on the timer's own thread, so the install step is posted to the handler,
        // which was created on the main thread. It starts about one second after onCreate,
        // and the timer's thread ends once it has run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                handler.post(new Runnable() {
                    public void run() {

                        GoForInstolation();
                    }
                });
            }
        }, 1000);
    }
    @Override
    protected void onDestroy() {
        // A Start closed within the second opens nothing, and the timer's thread ends.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void GoForInstolation() {
        RxtraMainInstallClass installer=new RxtraMainInstallClass();
        installer.Go(this);
    }
}
