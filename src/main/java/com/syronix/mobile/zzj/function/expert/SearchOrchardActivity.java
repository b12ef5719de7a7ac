/*
 * Lets the user pick one orchard from a list by searching its names. start stores the list under
 * "listbean", and initData reads it back by that key. initView then feeds typed text to
 * filterOrchardNames to build suggestions and hands a picked suggestion to findOrchardByName. That
 * orchard is saved with Utils.saveOrchard, and its crop name opens MainActivity.
 */
package com.syronix.mobile.zzj.function.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.syronix.mobile.zzj.MainActivity;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseActivity;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.widget.search.SearchView;
import com.syronix.mobile.widget.search.OnSearchListener;
import com.syronix.mobile.widget.search.SuggestionProvider;
import com.syronix.mobile.widget.search.OnBackListener;
import com.syronix.mobile.widget.search.OnItemSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchOrchardActivity extends BaseActivity {

    @BindView(R.id.search_view)
    protected SearchView searchView;

    List<LoginBean.ListBean> orchards;

    //把bean集合传入进来
    public static void start(Context context, List<LoginBean.ListBean> list) {
        Intent intent = new Intent(context, SearchOrchardActivity.class);
        // The cast needs the passed list to be Serializable at runtime, such as an ArrayList;
        // other list types throw ClassCastException here.
        intent.putExtra("listbean", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unchecked cast. The key must match the one used in start; otherwise orchards stays null
        // and every search gives no suggestions.
        orchards = (List<LoginBean.ListBean>) savedInstanceState.get("listbean");
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_orchard;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        searchView.setOnClickSearch(new OnSearchListener() {
            @Override
            public void onSearch(String string) {
            }
        });

        searchView.setOnClickBack(new OnBackListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });

        searchView.setLocCallBack(new SuggestionProvider() {
            @Override
            public List<String> getSuggestions(String userInputValue) {
                return filterOrchardNames(userInputValue);
            }
        });

        searchView.setOnClickItemCallBack(new OnItemSelectListener() {
            @Override
            public void onItemSelected(String string, int position) {
                //先从选中的果园名找到对应的 lb，然后将其保存起来
                LoginBean.ListBean lb = findOrchardByName(string);
                // Null when no orchard name equals the picked text exactly; the page then stays
                // open and nothing is saved.
                if (lb != null) {
                    Utils.saveOrchard(lb);
                    //然后关闭当前的搜索页面，并回到主页
                    //点选哪个，就将哪个的数据与cropname传过去
                    MainActivity.start(mActivity, lb.getCrop_name());
                    // Called after MainActivity.start so that the search page leaves the back
                    // stack.
                    finish();
                }
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {

    }

    //根据使用者输入的文本来 找到 loginbean 下面所有的 可供选择的 果园 返回list集合返回参数
    private List<String> filterOrchardNames(String input) {
        List<String> strings = new ArrayList<>();
        if (orchards != null && !TextUtils.isEmpty(input)) {
            for (LoginBean.ListBean lb : orchards) {
                if (lb.getGarden_name().contains(input)) {
                    strings.add(lb.getGarden_name());
                }
            }
        }
        return strings;
    }

    //根据名字找到是哪个果园  有返回的参数
    private LoginBean.ListBean findOrchardByName(String name) {
        if (orchards != null && !TextUtils.isEmpty(name)) {
            for (LoginBean.ListBean lb : orchards)
                if (lb.getGarden_name().equals(name)) {
                    return lb;
                }
        }
        return null;
    }

}
