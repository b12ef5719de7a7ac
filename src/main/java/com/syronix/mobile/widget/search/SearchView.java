/*
 * A search bar built from an inflated layout: an edit text, a list showing stored history or
 * suggestions, a clear-history label, a back icon and a hint view. loadHistory fills the list from
 * the records table with a cursor adapter, and showSuggestions swaps in an ArrayAdapter from the
 * SuggestionProvider. The adapter field's type then tells the item click handler which mode is on.
 * Enter or a picked suggestion stores new keywords, and empty text brings history back.
 */
package com.syronix.mobile.widget.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.utils.BarUtils;
import com.syronix.mobile.zzj.widget.HintView;

import java.util.List;

public class SearchView extends LinearLayout {

    private Float textSize;
    private int textColor;
    private String hint;
    private int height;
    private int backgroundColor;

    private EditText editText;
    private LinearLayout searchBlock;
    private SearchListView listView;
    private TextView clearView;
    private ImageView backView;
    private HintView hintView;

    /**
     * Kept for inflating the layout and creating the database helper and adapters.
     */
    private Context context;

    // 存储搜索框历史关键字
    private SQLiteDatabase database;

    // ListView 适配器
    private BaseAdapter adapter;

    private SearchDbHelper dbHelper;

    // 搜索回调
    private OnSearchListener onSearchListener;

    // 关闭搜索框回调
    private OnBackListener backListener;

    // 搜索框输入联想词回调
    private SuggestionProvider suggestionProvider;

    // 点击搜索条目回调
    private OnItemSelectListener itemSelectListener;

    public SearchView(Context context) {
        super(context);
        this.context = context;
        // No attributes: text color, hint, height and background take readAttributes' defaults.
        readAttributes(context, null);
        setupListeners();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes must be read first, because initViews applies the color, hint and background
        // they produce.
        readAttributes(context, attrs);
        setupListeners();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
        setupListeners();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Search_View);
        textSize = ta.getDimension(R.styleable.Search_View_srch_textSize, 20);
        textColor = ta.getColor(R.styleable.Search_View_srch_textColor,
                context.getResources().getColor(R.color.colorText));
        // Null when the attribute is absent, which leaves no hint text.
        hint = ta.getString(R.styleable.Search_View_srch_hint);
        // Read as a plain integer, not a dimension.
        height = ta.getInteger(R.styleable.Search_View_srch_height,
                BarUtils.getActionBarHeight());
        backgroundColor = ta.getColor(R.styleable.Search_View_srch_backgroundColor,
                context.getResources().getColor(R.color.colorWhite));
        // Recycling must follow the last read from the array.
        ta.recycle();
    }

    /**
     * initViews must run first, because loadHistory and every listener below use the views it
     * looks up.
     */
    private void setupListeners() {
        // 初始化组件
        initViews();
        dbHelper = new SearchDbHelper(context);
        // An empty filter makes the pattern %%, so all records are listed, newest first.
        loadHistory("");
        // TextView 点击事件: 清除搜索历史
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHistory();
                // Reloading after the delete leaves the list empty and the clear label hidden.
                loadHistory("");
            }
        });
        // EditText 键盘事件: 触发搜索
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Each Enter press sends a down and an up event, and matching only down handles it
                // once.
                if ((i == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (onSearchListener != null) {
                        onSearchListener.onSearch(editText.getText().toString());
                    }
                    // The callback gets untrimmed text but history stores the trimmed keyword; an
                    // already stored keyword skips the save and list update.
                    if (!hasHistory(editText.getText().toString().trim())) {
                        saveHistory(editText.getText().toString().trim());
                        // For a new keyword the list switches to its suggestions, and the hint
                        // view appears when there are none.
                        if (showSuggestions(editText.getText().toString().trim())) {
                            hintView.hide();
                        } else {
                            hintView.show();
                        }
                    }
                }
                // Returning false lets the edit text handle the key as usual.
                return false;
            }
        });

        // 文本监听事件: 触发搜索建议
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also runs for setText calls, as in the history click below.
                String input = editText.getText().toString();
                hintView.hide();
                // Empty text brings back the full history; with no provider set, non-empty text
                // leaves the current adapter in place.
                if (TextUtils.isEmpty(input)) {
                    loadHistory(input);
                } else {
                    showSuggestions(input);
                }
            }
        });
        // ListView 条目点击事件: 触发监听器回传选中的搜索内容
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows of both adapters must hold a TextView with id text1, since the selected
                // text is read from it.
                String selected = ((TextView) view.findViewById(android.R.id.text1))
                        .getText().toString();

                // An ArrayAdapter means suggestions are showing, while the cursor adapter means
                // history is.
                if (adapter instanceof ArrayAdapter) { // 选择联想词搜索
                    // A suggestion is saved to history only when an item listener is set.
                    if (itemSelectListener != null) {
                        if (!hasHistory(selected)) {
                            saveHistory(selected);
                        }
                        itemSelectListener.onItemSelected(selected, i);
                    }
                } else { // 选择历史记录
                    // setText fires afterTextChanged, which already builds suggestions; the call
                    // below builds them again to decide the hint view.
                    editText.setText(selected);
                    if (showSuggestions(editText.getText().toString().trim())) {
                        hintView.hide();
                    } else {
                        hintView.show();
                    }
                }
            }
        });
        // ImageView 点击事件: 回传关闭搜索框事件
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        });
    }

    /**
     * 使用输入提示显示搜索列表
     *
     * @param input 文本框输入内容
     * @return 是否有提示，有提示则返回 true || 无提示则返回 false
     */
    private boolean showSuggestions(String input) {
        // Without a provider nothing changes on screen and the result is false.
        if (suggestionProvider != null) {
            List<String> suggestions = suggestionProvider.getSuggestions(input);
            // Each call makes a new adapter that replaces the history one; the provider's list
            // must be non-null, since its size is read.
            adapter = new ArrayAdapter<>(context, R.layout.item_search, suggestions);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The clear label is shown only for empty input with at least one suggestion.
            if (input.equals("") && suggestions.size() != 0) {
                clearView.setVisibility(VISIBLE);
            } else {
                clearView.setVisibility(INVISIBLE);
            }
            if (suggestions.size() > 0) {
                return true;
            }
        }
        return false;
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        editText = (EditText) findViewById(R.id.et_search);
        editText.setTextColor(textColor);
        editText.setHint(hint);
        searchBlock = (LinearLayout) findViewById(R.id.search_block);
        LinearLayout.LayoutParams lp = (LayoutParams) searchBlock.getLayoutParams();
        searchBlock.setBackgroundColor(backgroundColor);
        listView = (SearchListView) findViewById(R.id.listView);
        clearView = (TextView) findViewById(R.id.tv_clear);
        // Hidden until loadHistory finds a stored record.
        clearView.setVisibility(INVISIBLE);
        backView = (ImageView) findViewById(R.id.search_back);
        hintView = (HintView) findViewById(R.id.hintview);
    }

    /**
     * 查询历史记录，并显示 ListView 列表
     *
     * @param temp 输入的关键字
     */
    private void loadHistory(String temp) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The keyword is bound inside %…%, so "ab" matches "cab", and % or _ typed by the user
        // still act as wildcards. id is aliased to _id because cursor adapters require that
        // column.
        Cursor cursor = db.rawQuery("select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + temp + "%"});
        adapter = new SimpleCursorAdapter(this.context, android.R.layout.simple_list_item_1,
                cursor, new String[]{"name"}, new int[]{android.R.id.text1},
                CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        System.out.println(cursor.getCount());
        // The clear label shows only when the unfiltered history has records.
        if (temp.equals("") && cursor.getCount() != 0) {
            clearView.setVisibility(VISIBLE);
        } else {
            clearView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 清空历史搜索记录
     */
    private void clearHistory() {
        // Deletes every row; the caller reloads the list afterwards.
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from records");
        database.close();
        clearView.setVisibility(INVISIBLE);
    }

    /**
     * 是否有重复的历史搜索词
     *
     * @param name 检测关键词
     * @return 是否含有，含有返回 true, 否则返回 false
     */
    private boolean hasHistory(String name) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // This is an exact match with SQLite's default binary comparison, so case and spaces
        // count.
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?",
                new String[]{name});
        return cursor.moveToNext();
    }

    /**
     * 保存搜索关键字到历史搜索记录
     *
     * @param key 需要保存的关键字
     */
    private void saveHistory(String key) {
        database = dbHelper.getWritableDatabase();
        // Binding the key keeps quotes in it from breaking the SQL.
        database.execSQL("insert into records(name) values(?)", new Object[]{key});
        database.close();
    }

    /**
     * 设置搜索点击监听事件
     *
     * @param onSearchListener 搜索点击监听
     */
    public void setOnClickSearch(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /**
     * 设置点击返回回调事件
     *
     * @param listener 返回监听
     */
    public void setOnClickBack(OnBackListener listener) {
        backListener = listener;
    }

    /**
     * 设置搜索框文字监听
     *
     * @param suggestionProvider 文字监听器
     */
    public void setLocCallBack(SuggestionProvider suggestionProvider) {
        // Takes effect on the next text change, Enter press or history click; until then the list
        // shows history.
        this.suggestionProvider = suggestionProvider;
    }

    /**
     * 设置点击搜索列表回调事件
     *
     * @param itemSelectListener 选择事件监听
     */
    public void setOnClickItemCallBack(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
