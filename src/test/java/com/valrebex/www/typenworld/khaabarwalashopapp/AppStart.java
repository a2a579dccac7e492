/*
 * Runs the app from StartActivity the way a launch would and follows each activity it starts until
 * none is left. It then prints the last screen's class and texts and draws its window into
 * target/screen.png.
 */
package com.valrebex.www.typenworld.khaabarwalashopapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: launches StartActivity as the host does, follows the activities the
 * app opens, prints the screen it reaches and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        Activity activity = TestApp.start(StartActivity.class);
        // follow returns null once nothing more was started, so activity ends up as the screen the
        // app settled on.
        for (Activity next = TestApp.follow(); next != null; next = TestApp.follow()) {
            activity = next;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + TestApp.texts(root));

        // The bitmap takes the decor view's laid-out size; real pixels come out only because the
        // class runs in the native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
