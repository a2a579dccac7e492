package com.valrebex.www.typenworld.khaabarwalashopapp.Interface;

import android.view.View;

/**
 * The view holders only register plain clicks, so isLongClick always arrives as false from them.
 */
public interface ItemClickListener {
    void onClick(View view,int position, boolean isLongClick);
}
