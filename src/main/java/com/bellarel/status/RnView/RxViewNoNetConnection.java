/*
 * A banner that shows a message only while the device is offline. Once attached to a window, it
 * starts a Timer that checks connectivity every second. Each check is posted to a Handler, so the
 * visibility change runs on the thread that built the view, not on the timer thread. Detaching
 * cancels the timer.
 */
package com.bellarel.status.RnView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellarel.status.R;
import com.bellarel.status.RnCore.RsXtraComanNetworkFunction;

import java.util.Timer;
import java.util.TimerTask;

public class RxViewNoNetConnection extends LinearLayout{
    TextView _tv;
    /**
     * Handler() binds to the looper of the thread that constructs the view, and the timer task
     * posts its work there.
     */
    final Handler chandler = new Handler();
    Context _c;
    /**
     * A cancelled Timer cannot schedule again, so HandelNoConnectionControl swaps in a fresh one.
     */
    Timer ctimer = new Timer(false);
    TimerTask ctimerTask;
    public RxViewNoNetConnection(Context context, AttributeSet attrs) {
        super(context, attrs);
        _c=context;
        initializeLayoutBasics(context);
        GetControls();
    }
    private void initializeLayoutBasics(Context context) {
        this.setOrientation(HORIZONTAL);
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater)context.getSystemService(infService);
        li.inflate(R.layout.view_no_net_connection, this);
    }
    private void GetControls(){
        _tv=(TextView)findViewById(R.id.connectionMsg);
    }
    // Checks connectivity every second and shows the message while offline.
    private void HandelNoConnectionControl(){
        // Cancelling the old timer first keeps repeated attaches from leaving two polling threads
        // running.
        ctimer.cancel();
        ctimer=new Timer(false);
         ctimerTask = new TimerTask() {
            @Override
            public void run() {
                chandler.post(new Runnable() {
                    public void run() {
                        if(RsXtraComanNetworkFunction.IsOnline(_c)){
                            _tv.setVisibility(GONE);
                        }else{
                            _tv.setVisibility(VISIBLE);
                        }
                    }
                });
            }};
        // A delay of 0 runs the first check at once, and a period of 1000 repeats it every second.
        ctimer.schedule(ctimerTask, 0,1000);
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The message stays hidden until the first check decides otherwise.
        _tv.setVisibility(GONE);
        HandelNoConnectionControl();
    }
    @Override
    protected void onDetachedFromWindow() {
        try {
            // Cancelling stops future checks, but a check already posted to the handler may still
            // run once.
            ctimer.cancel();
            super.onDetachedFromWindow();
        }catch (Exception ex){}
    }


}
