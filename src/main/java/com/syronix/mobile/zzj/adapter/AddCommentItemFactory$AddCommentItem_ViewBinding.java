/*
 * Attaches the three TextViews of an AddCommentItem from its inflated row and detaches them again.
 * The constructor looks up each id in the source view and stores it in the holder's field. unbind
 * clears those fields and the target; a second unbind finds the target null and throws
 * IllegalStateException.
 */
package com.syronix.mobile.zzj.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;

@SuppressWarnings("unchecked")
public class AddCommentItemFactory$AddCommentItem_ViewBinding<T extends AddCommentItemFactory.AddCommentItem>
  implements Unbinder
{
  protected T target;

  @UiThread
  public AddCommentItemFactory$AddCommentItem_ViewBinding(T target, View source)
  {
    this.target = target;

    // The quoted field name is the text used in the error raised when the layout lacks the id or
    // the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_time = null;
    target.tv_context = null;

    this.target = null;
  }
}
