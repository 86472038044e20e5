/*
 * Extends the library's searchable spinner so that a selection is applied once, with the stored
 * adapter attached first.
 */
package com.fenbevex.mazakdrs.pojoClass;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class SearchSpinnerClass extends SearchableSpinner {

    public ArrayAdapter<CharSequence> _arrayAdapter;
    boolean _isDirty;

    public SearchSpinnerClass(Context context) {
        super(context);
    }

    /**
     * A value of -1 is ignored and leaves the flag false. The first other index, for example 3,
     * attaches _arrayAdapter, which must be set beforehand, and then selects it. Later calls do
     * nothing because _isDirty stays true.
     */
    public void setSelectionM(int CodeNum) {

        if (CodeNum != -1) {
            if (!_isDirty) {
                _isDirty= true;
                this.setAdapter(_arrayAdapter);
                super.setSelection(CodeNum);

            }

        }
    }
}
