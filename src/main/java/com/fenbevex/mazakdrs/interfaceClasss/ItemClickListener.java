package com.fenbevex.mazakdrs.interfaceClasss;

import android.view.View;

/**
 * Callback for a list row tap; receives an int code for the kind of tap, that row's item, the
 * tapped view and the row position.
 */
public interface ItemClickListener {
    void itemCLick(int clickType, Object pojoclass, View v, int position);
}
