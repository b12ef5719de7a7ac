/*
 * Builds the personal page: it fills the name, account and round avatar from stored user info,
 * routes every tappable view to one click handler, and on doBusiness loads the orchard history
 * list for orchard users and measures the cache size off the main thread. Taps in onWidgetClick
 * lead to other screens, a clear-cache confirmation, a logout confirmation or the gallery picker.
 * The picker's result arrives in onActivityResult, whose cropped file path uploadHeadImg sends as
 * a multipart request. On success the stored head image name is replaced and the avatar is
 * reloaded from it.
 */
package com.syronix.mobile.zzj.function.me;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.OrchardHistoryFactory;
import com.syronix.mobile.zzj.base.BaseFragment;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.me.OrcharHistoryBean;
import com.syronix.mobile.zzj.bean.me.SaveHeadJpgBean;
import com.syronix.mobile.zzj.function.home.MessageActivity;
import com.syronix.mobile.zzj.function.login.LoginActivity;
import com.syronix.mobile.zzj.function.login.ModifityPassActivity;
import com.syronix.mobile.zzj.function.login.RegisterActivity;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.utils.FileUtil;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.PushUtil;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.dialog.MessageDialog;
import com.syronix.mobile.zzj.utils.http.HttpUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.SettingView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class MeFragment extends BaseFragment {

    @BindView(R.id.rv_condition)
    RecyclerView rv_condition;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_userpic)
    ImageView iv_userpic;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.bt_exit)
    Button bt_exit;
    @BindView(R.id.sv_about)
    SettingView sv_about;
    @BindView(R.id.sv_modify)
    SettingView sv_modify;
    @BindView(R.id.sv_clear)
    SettingView sv_clear;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null until a history response carries a non-null list; once set, it stops
     * loadOrchardHistory from requesting again.
     */
    AssemblyRecyclerAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Any exception while reading stored user info is swallowed, so the listener wiring after the
     * try block still runs.
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        //设置个人信息
        try {
            tv_username.setText(Utils.getUserName());
            tv_account.setText("账号：" + Utils.getAccout());
            // The avatar address is a fixed base plus the stored head image name; the mrtx_fang
            // image is the placeholder.
            ImageLoader.getRoundImage(R.mipmap.mrtx_fang, "http://files.example/images/" + Utils.getHeadJpg(), iv_userpic, 8);
        }catch (Exception e){

        }
        iv_message.setOnClickListener(this);
        bt_exit.setOnClickListener(this);
        sv_about.setOnClickListener(this);
        iv_userpic.setOnClickListener(this);
        sv_modify.setOnClickListener(this);
        sv_clear.setOnClickListener(this);
        activity.setSupportActionBar(BarUtils.setPaddintTop(toolbar));
    }

    @Override
    public void doBusiness() {
        //设置果园历史条件
        if(Utils.isOrchaed()){
            loadOrchardHistory();
        }
        //显示缓存
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws Exception {
                e.onNext(FileUtil.getCaChe());
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sv_clear.setDesc(FileUtil.formatSize(aLong));
                    }
                });

    }

    /**
     * Requests page 1 with up to 100 entries for the stored garden id. Nothing is sent while
     * adapter is already set. If the response list is null, adapter stays null and the next call
     * requests again.
     */
    private void loadOrchardHistory() {
        if(null == adapter) {
            RetrofitManager.getInstance()
                    .createReq(TaskApi.class)
                    .getOrchardHistory(Utils.getGardenId(), 1, 100)
                    .enqueue(new retrofit2.Callback<WrapperRspEntity<OrcharHistoryBean>>() {
                        @Override
                        public void onResponse(Call<WrapperRspEntity<OrcharHistoryBean>> call, Response<WrapperRspEntity<OrcharHistoryBean>> response) {
                            List<OrcharHistoryBean.ListBean> entities = response.body().getData().getList();
                            //为空无需填充
                            if (null != entities) {
                                // An empty ListBean is put at index 0, so each real entry moves
                                // down one position. For example, 3 history entries become 4
                                // adapter items.
                                entities.add(0, new OrcharHistoryBean.ListBean());
                                adapter = new AssemblyRecyclerAdapter(entities);
                                adapter.addItemFactory(new OrchardHistoryFactory());
                                // The layout manager and adapter are attached only when data
                                // arrives. With a null list the RecyclerView gets neither.
                                rv_condition.setLayoutManager(new LinearLayoutManager(getContext()));
                                rv_condition.setAdapter(adapter);
                            }
                        }

                        @Override
                        public void onFailure(Call<WrapperRspEntity<OrcharHistoryBean>> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Dispatches on the clicked view's id; only the ids wired in initView reach this switch.
     */
    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.iv_message://消息界面
                MessageActivity.start(getActivity());
                break;
            case R.id.iv_userpic://头像
                openImagePicker();
                break;
            case R.id.sv_modify://修改密码
                // Opens the password screen with the stored phone number and the forget-password
                // type defined on RegisterActivity.
                ModifityPassActivity.start(activity, Utils.getPhone(), RegisterActivity.TYPE_FORGET_PASSWORD);
                break;
            case R.id.sv_clear://清除缓存
                // Only the onclickShop callback does anything, so the cache is cleared only
                // through that dialog button; the other two callbacks leave everything unchanged.
                new MessageDialog(activity).setListion(new MessageDialog.MessageListion() {
                    @Override
                    public void onclickReturn() {

                    }

                    @Override
                    public void onclickPay() {

                    }

                    @Override
                    public void onclickShop() {
                        if (FileUtil.clearCaChe()) {
                            // The description is set to a fixed "0.0B" instead of measuring the
                            // cache again.
                            sv_clear.setDesc("0.0B");
                        } else {
                            ToastUtil.show("清除失败");
                        }
                    }
                }).setContent("是否清除缓存").setShowshop(true).show();

                break;
            case R.id.sv_about://关于我们
                AboutActivity.start(getContext());
                break;
            case R.id.bt_exit://退出
                MessageDialog exitDialog = new MessageDialog(getContext());
                exitDialog.setListion(new MessageDialog.MessageListion() {
                    @Override
                    public void onclickReturn() {

                    }

                    @Override
                    public void onclickPay() {

                    }

                    // The push alias is removed first because it is keyed by the account, which
                    // clearInfo then erases. After the cache is cleared, the login screen starts
                    // and the host activity finishes.
                    @Override
                    public void onclickShop() {
                        //解绑定推送
                        PushUtil.install().deleteAlias(Utils.getAccout());
                        Utils.clearInfo();
                        FileUtil.clearCaChe();
                        LoginActivity.startLoggedOut(activity);
                        getActivity().finish();
                    }
                }).setContent("是否确认退出").setShowshop(true).show();
                break;
        }
    }


    //选择头像
    private static final int REQUEST_CODE = 188;

    /**
     * Opens the gallery for exactly one image, with a camera option, png output and cropping at
     * 3:4, and delivers the result under REQUEST_CODE.
     */
    protected void openImagePicker() {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大选择数
                .minSelectNum(1)
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)// 图片列表点击 缩放效果和预览效果
                .sizeMultiplier(0.5f)// 加载图片大小
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(3, 4)// 裁剪比例
                .showCropFrame(true)// 是否显示裁剪框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .previewEggs(true)// 预览图的边缘磨砂
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步异步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)
                .forResult(REQUEST_CODE);
    }

    /**
     * Only a RESULT_OK result with REQUEST_CODE is handled; cancelled or other requests are
     * ignored. Because the picker allows one image and crops it, the first item's cut path is the
     * file to upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    uploadHeadImg(selectList.get(0).getCutPath());
                    break;
            }
        }

    }

    /**
     * Shows the loading indicator, sends the account as a text part and the file as a "picFiles"
     * image/png part, runs the request on a new thread and handles the callbacks on the main
     * thread.
     */
    private void uploadHeadImg(String cutPath) {
        showLoading();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("account", HttpUtil.convertToRequestBody(Utils.getAccout()));
        List<MultipartBody.Part> requestBody = HttpUtil.filesToMultipartBodyParts("picFiles", "image/png", new File(cutPath));
        RetrofitManager.getInstance()
                .createReq(TaskApi.class)
                .saveHeadImg(map, requestBody)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperRspEntity<SaveHeadJpgBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<SaveHeadJpgBean> entity) {
                        // Stores the returned head image name first, then rebuilds the avatar
                        // address from storage using the same pattern as initView.
                        Utils.saveHeadJpg(entity.getData().getHeadJpg());
                        ImageLoader.getRoundImage(R.mipmap.mrtx_fang, "http://files.example/images/" + Utils.getHeadJpg(), iv_userpic, 8);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is hidden in onError and onComplete, not in
                        // onNext, so it stays visible until the stream ends.
                        ToastUtil.show("修改头像失败");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        ToastUtil.show("修改头像成功");
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

}
