package com.valrebex.www.typenworld.khaabarwalashopapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import com.google.firebase.StandInBackend;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.valrebex.www.typenworld.khaabarwalashopapp.LocalData.SaveData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as the host does: starts an activity, runs the main looper, and follows the
 * activities that the app itself starts.
 */
public final class TestApp {

    private TestApp() {
    }

    /** The test data's shop: its login phone, shop id and service id. */
    public static final String PHONE = "9876543210";
    public static final String SHOP = "K101";
    public static final String SERVICE = "700001";

    /**
     * A fresh backend with the shop's user signed in, granted its token, and its ids cached as
     * StartActivity caches them, so MainActivity and the screens behind it can start directly.
     */
    public static void signInShop(String permissions) {
        StandInBackend.reset();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(PHONE + "@m.shopapp.example", "YOUR_PASSWORD_PREFIX123456789");
        idle();
        FirebaseFunctions.getInstance().getHttpsCallable("khaabarwala_shop_token").call(Collections.singletonMap("phone", PHONE));
        idle();
        SaveData.save_shop_id(RuntimeEnvironment.getApplication(), SHOP);
        SaveData.save_service_id(RuntimeEnvironment.getApplication(), SERVICE);
        SaveData.save_permission_id(RuntimeEnvironment.getApplication(), permissions);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    /** The next activity that the app started, or null when it started none. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app asked for last, as the host would. */
    @SuppressWarnings("unchecked")
    public static Activity follow() {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible TextViews under root, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
