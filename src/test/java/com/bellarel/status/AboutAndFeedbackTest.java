/*
 * Robolectric tests for the about and feedback screens, each starting from a fresh install found
 * by the country search indi and the dashboard's About Us button. One checks the share and rate
 * links. The other checks that feedback is refused while the comment or email is empty, then sent
 * once both are filled.
 */
package com.bellarel.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bellarel.status.RnActivity.AboutUs;
import com.bellarel.status.RnActivity.FeedBack;
import com.bellarel.status.RnView.RxViewMenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAndFeedbackTest extends AppTest {
    private static AboutUs about() {
        com.bellarel.status.RnActivity.Deshbord d = installed("indi");
        ((RxViewMenuButton) d.findViewById(R.id.abountUs)).button.performClick();
        return next(d, AboutUs.class);
    }

    @Test
    public void aboutSharesTheStorePageAndRates() {
        AboutUs about = about();
        about.findViewById(R.id.app_button_share).performClick();
        // Share starts a chooser, so the text sits in the send intent held as the chooser's
        // EXTRA_INTENT.
        Intent share = ((Intent) started(about).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("http://play.google.com/store/apps/details?id=com.bellarel.status", share.getStringExtra(Intent.EXTRA_TEXT));
        about.findViewById(R.id.app_button_rate).performClick();
        assertEquals("market://details?id=com.bellarel.status", started(about).getDataString());
    }

    @Test
    public void feedbackNeedsACommentAndAnEmailAndIsSent() {
        AboutUs about = about();
        about.findViewById(R.id.app_button_feedback).performClick();
        FeedBack form = next(about, FeedBack.class);
        form.findViewById(R.id.loginButton).performClick();
        assertEquals(form.getString(R.string.CanNotEmpity), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.comment)).setText("Nice & simple");
        // Cleared so that the next assertion sees a toast from this click, not the earlier one.
        ShadowToast.reset();
        form.findViewById(R.id.loginButton).performClick();
        assertEquals(form.getString(R.string.CanNotEmpity), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        ((EditText) form.findViewById(R.id.email)).setText("reader@example.com");
        // Ticks only the helpful answer, which the server records as true while easy to use and
        // design stay false.
        form.findViewById(R.id.helpfull).findViewById(R.id.yesno).performClick();
        form.findViewById(R.id.loginButton).performClick();
        // Sending goes over the network, so the looper is run until the thank-you toast shows.
        waitFor(() -> form.getString(R.string.ThankYouForYoueValuvabelFeedback).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        assertTrue(server.feedback.contains("reader@example.com: Nice & simple (helpful true, easy to use false, design false, mobile )"));
    }
}
