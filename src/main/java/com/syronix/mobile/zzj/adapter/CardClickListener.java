/*
 * Callback for a tapped card, given its adapter position and bound data object.
 */
package com.syronix.mobile.zzj.adapter;

public interface CardClickListener {
        void onClickCard(int position, Object o);
    }
