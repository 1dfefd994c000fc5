/*
 * An end page fed by the "picbookBundle" extra. It shows the cover, three buttons and a horizontal
 * list of the books passed in "pictureBookList". Reread and dubbing forward the same bundle to
 * their screens and finish this page. onCreate also writes a read marker for the material to the
 * default Realm. The page publishes itself in the static instance field for its list adapter and
 * clears that field in onDestroy only if it still points to this page.
 */
package com.garvafen.app.picturebook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvafen.app.R;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.picturebook.adapter.PictureBookAdapter;
import com.garvafen.app.view.activity.PictureBooksTapeActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.commonlib.bean.PicBookReadRealm;

import app.tracking.RealmManager;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘本读完后的结束页：显示绘本封面，可以“重读”（回到 BookPreview1Activity）、“配音”（允许配音时，
 * 打开 PictureBooksTapeActivity）、“返回”，下方列出同一列表里的其他绘本（PictureBookAdapter，点封面直接打开）。
 * 参数与 BookPreview1Activity 相同，放在 "picbookBundle" 里。
 */
public class BookEndActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /** 当前显示的结束页，PictureBookAdapter 用它刷新列表和关闭本页；onDestroy 时清空 */
    public static BookEndActivity instance;

    public RecyclerView recyclerView;
    public PictureBookAdapter adapter;
    public List<PicBookMateralListBean.DataBean.ListBean> bookList = new ArrayList<>();

    private Bundle picbookBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_end_layout);
        // Set before the adapter is created. A later BookEndActivity overwrites it, which is why
        // onDestroy checks identity before clearing it.
        instance = this;

        picbookBundle = getIntent().getBundleExtra("picbookBundle");
        if (picbookBundle == null) {
            picbookBundle = new Bundle();
        }
        @SuppressWarnings("unchecked")
        List<PicBookMateralListBean.DataBean.ListBean> list =
                (List<PicBookMateralListBean.DataBean.ListBean>) picbookBundle.getSerializable("pictureBookList");
        // A missing list keeps the empty ArrayList, so the adapter never receives null.
        if (list != null) {
            bookList = list;
        }

        ImageView bookBg = findViewById(R.id.picture_book_bg);
        Glide.with(this).load(picbookBundle.getString("picbook_image")).into(bookBg);

        TextView rereadBtn = findViewById(R.id.reread_btn);
        TextView recordBtn = findViewById(R.id.record_btn);
        TextView backhomeBtn = findViewById(R.id.backhome_btn);
        rereadBtn.setOnClickListener(this);
        backhomeBtn.setOnClickListener(this);
        recordBtn.setOnClickListener(this);
        // Same rule as the other end page: the dubbing button shows only when is_allow_dubbing is
        // exactly 1.
        recordBtn.setVisibility(picbookBundle.getInt("is_allow_dubbing", 0) == 1 ? View.VISIBLE : View.GONE);

        recyclerView = findViewById(R.id.recyclerview);
        // A horizontal, non-reversed list, so the other books scroll sideways under the buttons.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A missing material_id reads as 0 and a missing classId as null; the adapter receives
        // them unchanged.
        adapter = new PictureBookAdapter(this, picbookBundle.getInt("material_id"), picbookBundle.getString("classId"));
        recyclerView.setAdapter(adapter);
        adapter.setData(bookList);

        // the book was read to its end: its dubbing opens from the list now (PicBookMaterialAdapter
        // and RecordPicbookMessageActivity look for this record; a finished dubbing deletes it)
        PicBookReadRealm read = new PicBookReadRealm();
        // Only material_id is set on the record; every other field keeps its default.
        read.setMaterial_id(picbookBundle.getInt("material_id"));
        // The default Realm is opened just for this write and closed right after it, on the main
        // thread.
        Realm realm = Realm.getDefaultInstance();
        RealmManager.withRealm(realm).insert(read);
        realm.close();
    }

    @Override
    public String getTitleName() {
        return "绘本结束页";
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        // Views are matched by id here. Reread and dubbing each pass the unchanged bundle on, so
        // the next screen receives the same arguments, list included.
        if (id == R.id.reread_btn) {
            Intent intent = new Intent(this, BookPreview1Activity.class);
            intent.putExtra("picbookBundle", picbookBundle);
            startActivity(intent);
            finish();
        } else if (id == R.id.record_btn) {
            Intent intent = new Intent(this, PictureBooksTapeActivity.class);
            intent.putExtra("picbookBundle", picbookBundle);
            startActivity(intent);
            finish();
        } else if (id == R.id.backhome_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer end page may already have replaced instance. Clearing it without this check
        // would drop that page's reference while it is still open.
        if (instance == this) {
            instance = null;
        }
    }
}
