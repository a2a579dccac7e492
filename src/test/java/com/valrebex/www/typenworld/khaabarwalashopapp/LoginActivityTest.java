/*
 * Walks the login screen reached from StartActivity with no shop signed in: phone checks, OTP
 * requests, verification and resends. The OTP is read back from the log entries StandInBackend
 * writes under SMS_TAG; their first six characters are the code, so each test types the code a
 * user would receive. continueWith types a phone number and taps continue, and verify fills the
 * six one-digit boxes and taps verify.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.StandInBackend;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final int[] OTP_BOXES = {R.id.input_otp1, R.id.input_otp2, R.id.input_otp3, R.id.input_otp4, R.id.input_otp5, R.id.input_otp6};

    private LoginActivity login;

    @Before
    public void setUp() {
        // Clears all backend state, so no shop is signed in and StartActivity's next screen is the
        // login screen cast here.
        StandInBackend.reset();
        TestApp.start(StartActivity.class);
        login = (LoginActivity) TestApp.follow();
    }

    @Test
    public void otpFromSmsSignsInThroughStartToMain() {
        String otp = requestOtp(TestApp.PHONE);
        assertTrue(TestApp.texts(login.findViewById(R.id.login_otp_lay)).contains("+91" + TestApp.PHONE));
        verify(otp);

        // A correct code goes back through StartActivity, which opens MainActivity with the shop,
        // service and permission ids saved.
        Activity start = TestApp.follow();
        assertTrue(start instanceof StartActivity);
        assertTrue(TestApp.follow() instanceof MainActivity);
        assertEquals(TestApp.SHOP, SaveData.get_shop_id(start));
        assertEquals(TestApp.SERVICE, SaveData.get_service_id(start));
        assertEquals("1111111", SaveData.get_permission_id(start));
    }

    @Test
    public void wrongOtpShowsErrorWithRedBoxes() {
        String otp = requestOtp(TestApp.PHONE);
        // Changes only the last digit, 0 to 1 and anything else to 0, so the code stays six digits
        // but is always wrong.
        verify(otp.substring(0, 5) + (otp.charAt(5) == '0' ? '1' : '0'));

        assertTrue(snackbars().contains("Enter Correct OTP"));
        for (int id : OTP_BOXES) {
            assertEquals(R.drawable.otp_box_background_red, shadowOf(login.findViewById(id).getBackground()).getCreatedFromResId());
        }
        // A wrong code starts no activity.
        assertNull(TestApp.nextStarted());
    }

    @Test
    public void phoneErrorsShowTheirSnackbars() {
        continueWith("");
        assertTrue(snackbars().contains("Please Enter Your Phone Number"));
        // A number with a space is refused as malformed; the well-formed number after it is
        // refused by the backend with a different message.
        continueWith("98765 4321");
        assertTrue(snackbars().contains("Please Enter Correct Phone Number"));
        continueWith("9000000001");
        assertTrue(snackbars().contains("Enter correct phone number"));
        // OTP_DAILY_LIMIT requests use up the day's quota, so the one after gets the limit
        // message.
        for (int i = 0; i < StandInBackend.OTP_DAILY_LIMIT; i++) {
            continueWith(TestApp.PHONE);
        }
        continueWith(TestApp.PHONE);
        assertTrue(snackbars().contains("Your daily one-time password (OTP) limit has been reached."));
    }

    @Test
    public void resendWaitsForCountdownThenSendsSameOtpAgain() {
        String otp = requestOtp(TestApp.PHONE);
        TextView resend = login.findViewById(R.id.resend_otp_btn);
        // Tapped during the 60-second countdown, resend sends nothing, so the log still holds one
        // SMS.
        resend.performClick();
        TestApp.idle();
        assertEquals(1, sms().size());

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("Resend OTP", resend.getText().toString());
        resend.performClick();
        TestApp.idle();
        assertEquals(2, sms().size());
        // The second SMS carries the same code as the first.
        assertTrue(sms().get(1).msg.startsWith(otp));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second later the countdown has restarted and the button is disabled again.
        assertTrue(resend.getText().toString().startsWith("Resend OTP in "));
        assertFalse(resend.isEnabled());
    }

    @Test
    public void refusedOrFailedResendLetsTheUserResendAgain() {
        // Spending the daily quota on requests makes the resend below a refusal rather than a
        // send.
        for (int i = 0; i < StandInBackend.OTP_DAILY_LIMIT; i++) {
            requestOtp(TestApp.PHONE);
        }
        TextView resend = login.findViewById(R.id.resend_otp_btn);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        resend.performClick();  // over the daily limit: status false
        TestApp.idle();
        assertEquals("Resend OTP", resend.getText().toString());
        // A refusal restores the Resend OTP text and enables the button, with no countdown.
        assertTrue(resend.isEnabled());

        // Denying the resend function makes the call fail outright; the button is restored the
        // same way and a toast reports the error.
        StandInBackend.deny("khaabarwala_shop_login_resend");
        resend.performClick();
        TestApp.idle();
        assertEquals("Resend OTP", resend.getText().toString());
        assertTrue(resend.isEnabled());
        assertEquals("Technical Error. Please try again later", ShadowToast.getTextOfLatestToast());
    }

    private void continueWith(String phone) {
        ((EditText) login.findViewById(R.id.login_number)).setText(phone);
        login.findViewById(R.id.login_continue_btn).performClick();
        TestApp.idle();
    }

    private String requestOtp(String phone) {
        continueWith(phone);
        List<ShadowLog.LogItem> sms = sms();
        // The code is the first six characters of the newest SMS entry.
        return sms.get(sms.size() - 1).msg.substring(0, 6);
    }

    private void verify(String otp) {
        for (int i = 0; i < 6; i++) {
            ((EditText) login.findViewById(OTP_BOXES[i])).setText(otp.substring(i, i + 1));
        }
        login.findViewById(R.id.login_otp_verify_btn).performClick();
        TestApp.idle();
    }

    private List<ShadowLog.LogItem> sms() {
        return ShadowLog.getLogsForTag(StandInBackend.SMS_TAG);
    }

    private String snackbars() {
        return TestApp.texts(login.getWindow().getDecorView());
    }
}
