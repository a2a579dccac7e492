package com.valrebex.www.typenworld.khaabarwalashopapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valrebex.www.typenworld.khaabarwalashopapp.R;

/**
 * The user tab. The menu keeps this tab hidden, so it only shows the fragment_users layout.
 */
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_users, container, false);
    }
}
