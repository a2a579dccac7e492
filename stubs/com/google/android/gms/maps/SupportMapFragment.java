// Stand-in for Google Maps' SupportMapFragment: an androidx Fragment whose view is a plain map
// surface (a grid that moves with the camera, the centre's coordinates written on it). Dragging the
// surface moves the camera; lifting the finger ends in the idle listener. The surface holds a view
// with id 1 and beside it the my-location button, id 2, placed by RelativeLayout rules.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws only a grid and the centre's coordinates, with no map tiles, unlike Google Maps. The only
 * gesture is a one-finger drag, so pinches, double taps and flings neither zoom nor move the
 * camera. The view with id 1 has zero size. The my-location button is a plain white square that
 * does nothing when tapped, while the real button moves the camera to the device's location.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surface = new Surface(inflater.getContext(), map);
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
        return surface;
    }

    /** Calls back with the map, posted on the main looper, once the surface exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map.surface != null) ready(callback);
        else waiting.add(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    static class Surface extends RelativeLayout {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;

        Surface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setWillNotDraw(false);
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            View compass = new View(context);
            compass.setId(1);
            addView(compass, new LayoutParams(0, 0));
            View button = new View(context);
            button.setId(2);
            button.setBackgroundColor(Color.WHITE);
            button.setVisibility(GONE);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(ALIGN_PARENT_TOP);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.setMargins(0, size / 4, size / 4, 0);
            addView(button, params);
            map.surface = this;
            map.locationButton = button;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    map.drag(event.getX() - lastX, event.getY() - lastY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    map.drag(event.getX() - lastX, event.getY() - lastY);
                    map.cameraIdle();
                    break;
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            LatLng target = map.getCameraPosition().target;
            double d = map.degreesPerPixel();
            float step = 100, ox = (float) (((getWidth() / 2f - target.longitude / d) % step + step) % step);
            float oy = (float) (((getHeight() / 2f + target.latitude / (d * Math.cos(Math.toRadians(target.latitude)))) % step + step) % step);
            canvas.drawColor(Color.rgb(232, 228, 216));
            paint.setColor(Color.rgb(190, 186, 176));
            for (float x = ox; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
            for (float y = oy; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(String.format("%.5f, %.5f", target.latitude, target.longitude), 16, getHeight() - 16, paint);
        }
    }
}
