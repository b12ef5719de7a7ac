/*
 * Observer registry typed to LineObserver, held by each LineAdapter.
 */
package com.syronix.mobile.zzj.widget.line;

import android.database.Observable;

public class LineDataObservable extends Observable<LineObserver> {

}
