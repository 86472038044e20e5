package com.fenbevex.mazakdrs.interfaceClasss;

import android.view.View;

/**
 * Callback for a list row tap; receives the row position, that row's item, the tapped view and an
 * int flag.
 */
public interface ItemClickListener {
    void itemCLick(final int position, Object pojoclass, View v, int flag);
}
