/*
 * Empty marker type that lets LineView register with a LineAdapter's observable.
 */
package com.syronix.mobile.zzj.widget.line;

public interface LineObserver{

}
