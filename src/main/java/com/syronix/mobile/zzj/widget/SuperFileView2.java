/*
 * A frame that hosts a TbsReaderView and shows one local document in it. show asks the
 * OnGetFilePathListener to fetch the file, the listener passes the file back through displayFile,
 * and onStopDisplay ends the reader when the screen is done. When the reader cannot be created the
 * field stays null, and every later call does nothing.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.syronix.mobile.zzj.utils.FileUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a downloaded document (pdf, doc, xls, ppt, txt) in Tencent's TbsReaderView.
 */
public class SuperFileView2 extends FrameLayout implements TbsReaderView.ReaderCallback {
    private TbsReaderView mTbsReaderView;
    private OnGetFilePathListener mOnGetFilePathListener;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            mTbsReaderView = new TbsReaderView(context, this);
            // Fills the frame so the document takes up the whole view.
            addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (IllegalAccessError e) {
            // The SDK refuses the reader where its core is missing; the screen still downloads
            // the file, it just cannot show it.
            Log.w("SuperFileView2", "TbsReaderView unavailable: " + e.getMessage());
        }
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    // Asks the listener for the file; it downloads it and calls displayFile.
    public void show() {
        // Without a listener, show does nothing.
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        if (mTbsReaderView == null || file == null) {
            return;
        }
        // The reader needs a working folder; it is created in the app cache once and then reused.
        File temp = new File(getContext().getCacheDir(), "TbsReaderTemp");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getPath());
        // The type comes from the file name's extension. When preOpen refuses it, nothing is
        // opened and no error is reported.
        if (mTbsReaderView.preOpen(FileUtil.getFileType(file.getName()), false)) {
            mTbsReaderView.openFile(bundle);
        }
    }

    public void onStopDisplay() {
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 view);
    }
}
