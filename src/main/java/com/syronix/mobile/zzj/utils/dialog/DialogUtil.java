/*
 * Static helpers that open the app's dialogs. One is a message box with only the pay button and
 * no-op callbacks. One is a date picker that reads its start date from a TextView and writes the
 * chosen date back into it. The others are a single-choice list and an action sheet that either
 * starts the camera screen or opens a one-video gallery picker whose result comes back to the
 * activity under GET_VIDEO. Nothing is shared between calls, and each helper builds and shows its
 * dialog at once.
 */
package com.syronix.mobile.zzj.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;

import com.syronix.mobile.zzj.function.video.CameraActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.wfs.baselib.widget.ActionSheetDialog;

import java.util.List;

public class DialogUtil {
    /**
     * The shop button is hidden and every callback is empty, so the pay button only closes the
     * dialog.
     */
    public static void showMessage(Context context,String  text){
        new MessageDialog(context).setContent(text)
                .setShowshop(false)
                .setListion(new MessageDialog.MessageListion() {
                    @Override
                    public void onclickReturn() {
                    }

                    @Override
                    public void onclickPay() {
                    }

                    @Override
                    public void onclickShop() {
                    }
                }).show();
    }
    /**
     * Used as a regex by split, so the dot is escaped; ChooseDate strips the backslash to rebuild
     * the separator for output.
     */
    public static String TIME_TYPE_D="\\.";
    public static String TIME_TYPE_G="-";

    public static interface DateConfirmListen {
        void confirm();
    }

    public static void ChooseDate(final Context context,final TextView dateView){
        ChooseDate(context,dateView,null,TIME_TYPE_G);
    }
    public static void ChooseDate(final Context context,final TextView dateView,DateConfirmListen confirmListen){
        ChooseDate(context,dateView,confirmListen,TIME_TYPE_G);
    }
    public static void ChooseDate(final Context context,final TextView dateView,final DateConfirmListen listen, final String type) {
        try {
            // The TextView must already hold year, month and day joined by the separator; with
            // fewer than three parts or a non-numeric part, the exception is caught and no dialog
            // is shown.
            String[] time = dateView.getText().toString().split(type);
            int year=Integer.valueOf(time[0]);
            // DatePicker months are zero-based, so the shown month is lowered by one here and
            // raised by one again in onDateSet.
            int monthOfYear=Integer.valueOf(time[1])-1;
            int dayOfMonth=Integer.valueOf(time[2]);
            final String joint=type.replace("\\","");
            DatePickerDialog dlg = new MyDatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT,
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // Month and day are padded to two digits, so month 3 and day 9 become
                            // 03 and 09, giving year.03.09 with TIME_TYPE_D.
                            String month=monthOfYear+1+"";
                            if(month.length()==1){
                                month="0"+month;
                            }
                            String day=dayOfMonth+"";
                            if(day.length()==1){
                                day="0"+day;
                            }
                            String choseDate = year + joint + month + joint + day;
                            dateView.setText(choseDate);
                            if (listen != null) {
                                listen.confirm();
                            }
                        }
                    }, year, monthOfYear, dayOfMonth);
            dlg.show();
        } catch (Exception e) {
        }
    }

    static public <T> void dialogChoice(Context context, final List<T> list, final ClickItem clickItem){
        // Rows show each item's toString; -1 starts with nothing checked, and a tap passes the
        // item at that position to clickItem, then closes the dialog.
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(context,android.R.layout.select_dialog_singlechoice, list);
        AlertDialog.Builder builder=new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setSingleChoiceItems(adapter,-1,new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(clickItem!=null){
                    clickItem.onClickItem(list.get(which));
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    static public interface  ClickItem<T>{
        void onClickItem(T item);
    }

    //选择拍摄或从相册选择视频
    static public void showPicDialog(final Activity activity){
        new ActionSheetDialog(activity).builder().setCancelable(true).setCanceledOnTouchOutside(true)

                .addSheetItem("拍摄", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                CameraActivity.start(activity);
                            }
                        })
                .addSheetItem("选择视频", ActionSheetDialog.SheetItemColor.Orange,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Opens the gallery for videos only, at most 10 seconds, exactly
                                // one pick, with no camera entry; the selection is delivered to
                                // the activity's result callback with request code GET_VIDEO.
                                PictureSelector.create(activity)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .videoMaxSecond(10)
                                        .previewVideo(true)
                                .maxSelectNum(1)
                                        .minSelectNum(1)
                                        .isCamera(false)
                                        .forResult(GET_VIDEO);//视频
                            }
                        })
                .show();
    }

    public static final int GET_VIDEO = 24;

}
