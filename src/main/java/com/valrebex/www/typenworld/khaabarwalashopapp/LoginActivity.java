/*
 * Signs a shop user in with a phone number and a six-box one-time code. Continue sends a 10-digit
 * number to the callable function "khaabarwala_shop_login". If the reply's status is true, the OTP
 * boxes appear, a 60-second resend countdown starts, and loginKey and resendKey are kept from the
 * reply. Verify joins the boxes and passes loginKey and the code to DecryptNumber.decryptNumber.
 * Any result other than "false" builds the email-and-password sign-in, after which
 * "khaabarwala_shop_token" is called and StartActivity opens. The activity is itself the
 * TextWatcher for the number field and all six boxes, and it moves focus between the boxes as they
 * fill or empty.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.functions.FirebaseFunctions;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.DecryptNumber;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LoginActivity extends AppCompatActivity implements TextWatcher {

    private String otp_key = "",user_email = "";

    private FirebaseAuth mAuth;

    private CountDownTimer countDownTimer;

    private LinearLayout phone_lay,otp_lay;
    private EditText input_number;
    private String phone_number;
    private ProgressBar progressBar;
    private View parentLayout;
    private TextView resend_otp_btn;

    private EditText otp1, otp2, otp3, otp4,otp5,otp6;
    /**
     * loginKey and resendKey stay empty until a successful login reply fills them. Verify needs
     * loginKey, and resend sends resendKey back.
     */
    private String otp_token = "",loginKey = "",resendKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        mAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = mAuth.getCurrentUser();

        parentLayout = findViewById(android.R.id.content);

        phone_lay = findViewById(R.id.login_phone_lay);
        otp_lay = findViewById(R.id.login_otp_lay);

        progressBar = findViewById(R.id.login_progress_bar);

        input_number = findViewById(R.id.login_number);
        resend_otp_btn = findViewById(R.id.resend_otp_btn);

        Button continue_btn = findViewById(R.id.login_continue_btn);

        // An already signed-in user goes straight on, and finish drops this screen from the back
        // stack.
        if(currentUser != null){
            startActivity(new Intent(LoginActivity.this,StartActivity.class));
            finish();
        }

        continue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is re-read on each tap and kept in the field, because the OTP prompt,
                // the email and resend all use it later.
                phone_number = input_number.getText().toString();

                if(TextUtils.isEmpty(phone_number)){
                    Snackbar snackbar = Snackbar.make(parentLayout,"Please Enter Your Phone Number",Snackbar.LENGTH_LONG);
                    snackbar.setBackgroundTint(Color.RED);
                    snackbar.setTextColor(Color.WHITE);
                    snackbar.show();
                } else if(phone_number.length() == 10 && !phone_number.contains("+") && !phone_number.contains(" ")){

                    // Reached only for exactly 10 characters with no '+' and no space, so "12345
                    // 6789" fails the space check. Digits themselves are not checked.
                    phone_lay.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);

                    // getCurrentFocus may be null, so requireNonNull can throw. Hiding the
                    // keyboard is best-effort, and any failure is ignored.
                    try {
                        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (Exception ignored){

                    }

                    Map<String, Object> data = new HashMap<>();
                    data.put("phone",phone_number);

                    // The reply is read as a map with "status", plus either "loginKey" and
                    // "resendKey" or an "error" code.
                    FirebaseFunctions.getInstance()
                            .getHttpsCallable("khaabarwala_shop_login")
                            .call(data)
                            .addOnCompleteListener(task -> {

                                if(task.isSuccessful()){
                                    HashMap<String,Object> responseData = (HashMap<String, Object>) task.getResult().getData();

                                    if(responseData != null) {

                                        Boolean status = (Boolean) responseData.get("status");

                                        // Boolean.TRUE.equals treats a missing or null status as
                                        // failure.
                                        if(Boolean.TRUE.equals(status)){
                                            TextView otp_sent_text = findViewById(R.id.login_otp_top_text);

                                            String alert_text = "Enter OTP sent to your phone \nnumber +91" + phone_number;
                                            otp_sent_text.setText(alert_text);

                                            progressBar.setVisibility(View.GONE);
                                            otp_lay.setVisibility(View.VISIBLE);
                                            otp1.requestFocus();

                                            // Starts the 60-second window before the resend label
                                            // reads "Resend OTP" again.
                                            startCountdown();

                                            loginKey = (String) responseData.get("loginKey");
                                            resendKey = (String) responseData.get("resendKey");
                                        } else {
                                            // This is the default message, and the "phone" and
                                            // "block" codes replace it.
                                            String error_text = "Techinical Error: Please try again";

                                            String error = (String) responseData.get("error");
                                            if(error.equals("phone")){
                                                error_text = "Enter correct phone number";
                                            }
                                            else if(error.equals("block")){
                                                error_text = "Your daily one-time password (OTP) limit has been reached. Please try again later.";
                                            }

                                            // The phone layout comes back so the user can correct
                                            // the number and retry.
                                            phone_lay.setVisibility(View.VISIBLE);
                                            progressBar.setVisibility(View.GONE);

                                            Snackbar snackbar = Snackbar.make(parentLayout, error_text, Snackbar.LENGTH_LONG);
                                            snackbar.setBackgroundTint(Color.RED);
                                            snackbar.setTextColor(Color.WHITE);
                                            snackbar.show();
                                        }
                                    } else {
                                        Toast.makeText(LoginActivity.this,"Technical Error. Please try again later",Toast.LENGTH_SHORT).show();

                                        phone_lay.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The call itself failed, so the screen is restored for
                                    // another try.
                                    Toast.makeText(LoginActivity.this,"Technical Error. Please try again later",Toast.LENGTH_SHORT).show();

                                    phone_lay.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                }
                            });

                } else {
                    Snackbar snackbar = Snackbar.make(parentLayout, "Please Enter Correct Phone Number", Snackbar.LENGTH_LONG);
                    snackbar.setBackgroundTint(Color.RED);
                    snackbar.setTextColor(Color.WHITE);
                    snackbar.show();
                }
            }
        });

        otp1 = findViewById(R.id.input_otp1);
        otp2 = findViewById(R.id.input_otp2);
        otp3 = findViewById(R.id.input_otp3);
        otp4 = findViewById(R.id.input_otp4);
        otp5 = findViewById(R.id.input_otp5);
        otp6 = findViewById(R.id.input_otp6);

        otp1.addTextChangedListener(this);
        otp2.addTextChangedListener(this);
        otp3.addTextChangedListener(this);
        otp4.addTextChangedListener(this);
        otp5.addTextChangedListener(this);
        otp6.addTextChangedListener(this);

        input_number.addTextChangedListener(this);

        Button verify_otp_btn = findViewById(R.id.login_otp_verify_btn);

        verify_otp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // check_enter_otp requires all six boxes to be non-empty. The joined length must
                // then be exactly 6, so a box holding more than one character also fails.
                if(check_enter_otp()){
                    String otp = otp1.getText().toString() + otp2.getText().toString() + otp3.getText().toString() +
                            otp4.getText().toString() + otp5.getText().toString() + otp6.getText().toString();

                    if(otp.length() == 6){
                        progressBar.setVisibility(View.VISIBLE);

                        phone_lay.setVisibility(View.GONE);
                        otp_lay.setVisibility(View.INVISIBLE);

                        // The email identity is the entered number plus a fixed domain. This local
                        // hides the user_email field.
                        String user_email = phone_number + "@m.shopapp.example";

                        // The typed code is combined with loginKey from the login reply. The
                        // string "false" means a wrong code, and anything else becomes the
                        // password suffix.
                        String password = DecryptNumber.decryptNumber(loginKey,otp);

                        if(password.equals("false")){
                            progressBar.setVisibility(View.GONE);
                            otp_lay.setVisibility(View.VISIBLE);

                            Snackbar snackbar = Snackbar.make(parentLayout, "Enter Correct OTP", Snackbar.LENGTH_LONG);
                            snackbar.setBackgroundTint(Color.RED);
                            snackbar.setTextColor(Color.WHITE);
                            snackbar.show();
                            otp_error();
                        } else {
                            // The password is a fixed prefix joined to the decrypted result.
                            String new_passoword = "YOUR_PASSWORD_PREFIX" + password;

                            FirebaseAuth.getInstance().signInWithEmailAndPassword(user_email, new_passoword)
                                    .addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            FirebaseUser user = task.getResult().getUser();

                                            Map<String, Object> data = new HashMap<>();
                                            // substring(3,13) drops the first three characters of
                                            // the account's phone number, e.g. "+911234567890"
                                            // gives "1234567890".
                                            data.put("phone", Objects.requireNonNull(user.getPhoneNumber()).substring(3,13));

                                            FirebaseFunctions.getInstance()
                                                    .getHttpsCallable("khaabarwala_shop_token")
                                                    .call(data)
                                                    .addOnCompleteListener(task1 -> {
                                                        // Both outcomes open StartActivity, so a failed
                                                        // token call never blocks the sign-in.
                                                        if (task1.isSuccessful()) {
                                                            startActivity(new Intent(LoginActivity.this, StartActivity.class));
                                                            finish();
                                                        } else {
                                                            startActivity(new Intent(LoginActivity.this, StartActivity.class));
                                                            finish();
                                                        }
                                                    });
                                        } else {
                                            // Sign-in failed: the OTP boxes return, marked red,
                                            // while the phone layout stays hidden.
                                            progressBar.setVisibility(View.GONE);
                                            otp_lay.setVisibility(View.VISIBLE);

                                            Snackbar snackbar = Snackbar.make(parentLayout, "Technical Error, please try again", Snackbar.LENGTH_LONG);
                                            snackbar.setBackgroundTint(Color.RED);
                                            snackbar.setTextColor(Color.WHITE);
                                            snackbar.show();
                                            otp_error();
                                        }
                                    });
                        }

                    } else {
                        Snackbar snackbar = Snackbar.make(parentLayout,"Enter Correct OTP",Snackbar.LENGTH_LONG);
                        snackbar.setBackgroundTint(Color.RED);
                        snackbar.setTextColor(Color.WHITE);
                        snackbar.show();
                        otp_error();
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(parentLayout,"Enter Correct OTP",Snackbar.LENGTH_LONG);
                    snackbar.setBackgroundTint(Color.RED);
                    snackbar.setTextColor(Color.WHITE);
                    snackbar.show();
                    otp_error();
                }
            }
        });

        resend_otp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps send nothing more. The failure paths below or
                // the countdown's onFinish enable it again.
                resend_otp_btn.setEnabled(false);

                // The label acts as state. During the countdown it reads "Resend OTP in N sec", so
                // a tap there sends nothing and only disables the button until onFinish.
                if(resend_otp_btn.getText().equals("Resend OTP")) {
                    resend_otp_btn.setText("Sending OTP...");

                    Map<String, Object> data = new HashMap<>();
                    data.put("phone", phone_number);
                    // resendKey comes from the first login reply and is sent back with the number.
                    data.put("resendKey", resendKey);

                    FirebaseFunctions.getInstance()
                            .getHttpsCallable("khaabarwala_shop_login_resend")
                            .call(data)
                            .addOnCompleteListener(task -> {

                                if(task.isSuccessful()) {
                                    HashMap<String, Object> responseData = (HashMap<String, Object>) task.getResult().getData();

                                    if(responseData != null){
                                        Boolean status = (Boolean) responseData.get("status");

                                        if (Boolean.TRUE.equals(status)) {
                                            // Success restarts the 60-second countdown, and the
                                            // button stays disabled until it finishes.
                                            startCountdown();
                                        } else {
                                            Snackbar snackbar = Snackbar.make(parentLayout, "Technical Error. Please try again later", Snackbar.LENGTH_LONG);
                                            snackbar.setBackgroundTint(Color.RED);
                                            snackbar.setTextColor(Color.WHITE);
                                            snackbar.show();
                                            resend_otp_btn.setText("Resend OTP");
                                            resend_otp_btn.setEnabled(true);
                                        }

                                    } else {
                                        Toast.makeText(LoginActivity.this,"Technical Error. Please try again later",Toast.LENGTH_SHORT).show();
                                        resend_otp_btn.setText("Resend OTP");
                                        resend_otp_btn.setEnabled(true);
                                    }
                                } else {
                                    Toast.makeText(LoginActivity.this,"Technical Error. Please try again later",Toast.LENGTH_SHORT).show();
                                    resend_otp_btn.setText("Resend OTP");
                                    resend_otp_btn.setEnabled(true);
                                }

                            });

                }
            }
        });

    }

    /**
     * Returns true only when all six boxes are non-empty, hiding the keyboard as a side effect.
     */
    private boolean check_enter_otp(){
        if (!TextUtils.isEmpty(otp1.getText().toString()) &&
                !TextUtils.isEmpty(otp2.getText().toString()) &&
                !TextUtils.isEmpty(otp3.getText().toString()) &&
                !TextUtils.isEmpty(otp4.getText().toString()) &&
                !TextUtils.isEmpty(otp5.getText().toString()) &&
                !TextUtils.isEmpty(otp6.getText().toString())) {
            try {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
            } catch (Exception ignored) {

            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {

        // s is the text of whichever watched field changed. The keyboard hides once the number
        // field reaches 10 characters.
        if(s.length() == 10 && input_number.length() == 10){
            try{
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
            } catch (Exception ignored){

            }
        }

        // A one-character field clears the red marks and moves focus forward. Each filled box
        // sends focus to the next one and the last check wins, so with boxes 1–3 filled focus
        // lands on otp4. A one-character number field also reaches this branch, since the watcher
        // is shared.
        if (s.length() == 1) {
            otp_correct();

            if (otp1.length() == 1)
                otp2.requestFocus();
            if (otp2.length() == 1)
                otp3.requestFocus();
            if (otp3.length() == 1)
                otp4.requestFocus();
            if(otp4.length() == 1)
                otp5.requestFocus();
            if(otp5.length() == 1)
                otp6.requestFocus();
            if(otp6.length() == 1){
                try {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                }catch (Exception e){

                }
            }

        } else if (s.length() == 0) {
            // An emptied field clears the red marks and moves focus back. Each empty box pulls
            // focus to the one before it and the last check wins, so with boxes 3–6 empty focus
            // ends on otp2. With all six empty, focus goes to otp1 and the keyboard hides.
            otp_correct();

            if (otp6.length() == 0)
                otp5.requestFocus();
            if (otp5.length() == 0)
                otp4.requestFocus();
            if (otp4.length() == 0)
                otp3.requestFocus();
            if (otp3.length() == 0)
                otp2.requestFocus();
            if (otp2.length() == 0)
                otp1.requestFocus();

            if (otp1.length() == 0) {
                try {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } catch (Exception e) {

                }
            }
        }
    }

    private void otp_error(){
        // Marks all six boxes red after a rejected code. The next edit in any box calls
        // otp_correct and clears the marks.
        otp1.setBackgroundResource(R.drawable.otp_box_background_red);
        otp2.setBackgroundResource(R.drawable.otp_box_background_red);
        otp3.setBackgroundResource(R.drawable.otp_box_background_red);
        otp4.setBackgroundResource(R.drawable.otp_box_background_red);
        otp5.setBackgroundResource(R.drawable.otp_box_background_red);
        otp6.setBackgroundResource(R.drawable.otp_box_background_red);
    }

    private void otp_correct(){
        // Restores the normal box background and runs on every one- or zero-length edit.
        otp1.setBackgroundResource(R.drawable.otp_box_background);
        otp2.setBackgroundResource(R.drawable.otp_box_background);
        otp3.setBackgroundResource(R.drawable.otp_box_background);
        otp4.setBackgroundResource(R.drawable.otp_box_background);
        otp5.setBackgroundResource(R.drawable.otp_box_background);
        otp6.setBackgroundResource(R.drawable.otp_box_background);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void startCountdown() {
        // 60000 ms with ticks every 1000 ms. Integer division shows whole seconds, e.g. 59400 ms
        // shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                resend_otp_btn.setText("Resend OTP in " + secondsRemaining + " sec");
            }

            @Override
            public void onFinish() {
                // Countdown finished, re-enable the resend button
                resend_otp_btn.setText("Resend OTP");
                resend_otp_btn.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
