/*
 * Shows a video preview list built from data handed in through a bundle rather than fetched from
 * the network. initData pulls out the image and equipment lists, and each setPageIndex call
 * rebuilds the RecyclerView from them, one row per equipment entry, with the whole image list
 * given to the row factory.
 */
package com.syronix.mobile.zzj.function.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.syronix.mobile.zzj.adapter.VideoItemFactory;
import com.syronix.mobile.zzj.base.BaseListFragment;
import com.syronix.mobile.zzj.bean.main.HomeBean;

import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

/**
 * @PackageName: com.syronix.mobile.zzj.function.home
 * @ClassName: VideoListFragment
 * @Description: 视频预览
 */

public class VideoListFragment extends BaseListFragment {

    List<HomeBean.ImgListBean> imgList;

    List<HomeBean.EquipListBean> equipList;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The bundle must be non-null and hold both lists as serializable values under these keys;
        // a missing key leaves the field null.
        imgList =(List<HomeBean.ImgListBean>)savedInstanceState.getSerializable("imgList");
        equipList=(List<HomeBean.EquipListBean>)savedInstanceState.getSerializable("equipList");
    }

    @Override
    protected void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // The spinner is stopped at once because nothing here loads asynchronously.
        refreshLayout.setRefreshing(false);
        // Only a null list leads to the empty hint; an empty but present equipList still gets an
        // adapter, which just has no rows.
        if(imgList!=null&&equipList!=null){
            AssemblyRecyclerAdapter listAdapter = new AssemblyRecyclerAdapter(equipList);
            listAdapter.addItemFactory(new VideoItemFactory(imgList));
            rv_context.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_context.setAdapter(listAdapter);
        }else{
            hintView.setMessage("暂无记录");
            hintView.show();
        }
    }
}
