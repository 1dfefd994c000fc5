/*
 * An end page that reads its arguments from the "picbookBundle" extra and shows the book cover
 * through Glide. It offers three buttons. Reread and dubbing each pass the same bundle on to their
 * next screen and then finish this page, and back simply finishes it. The dubbing button appears
 * only when the bundle allows it.
 */
package com.garvafen.app.newstudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.garvafen.app.binding.NewBookEndLayoutBinding;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;

/**
 * 新学习绘本读完后的结束页（NewBookPreview1Activity 读到最后一页时打开）：显示绘本封面，可以“重读”
 * （回到 NewBookPreview1Activity）、“配音”（允许配音时，打开 NewPictureBooksTapeActivity）、“返回”。
 * 参数与 NewBookPreview1Activity 相同，放在 "picbookBundle" 里。
 */
public class NewBookEndActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private NewBookEndLayoutBinding binding;
    private Bundle picbookBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewBookEndLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        picbookBundle = getIntent().getBundleExtra("picbookBundle");
        // A missing bundle is replaced by an empty one, so the lookups below return their defaults
        // instead of failing on null.
        if (picbookBundle == null) {
            picbookBundle = new Bundle();
        }

        Glide.with(this).load(picbookBundle.getString("picbook_image")).into(binding.pictureBookBackground);

        binding.rereadButton.setOnClickListener(this);
        binding.backHomeButton.setOnClickListener(this);
        binding.recordButton.setOnClickListener(this);
        // The button shows only when is_allow_dubbing is exactly 1; a missing key reads as 0 and
        // hides it.
        binding.recordButton.setVisibility(picbookBundle.getInt("is_allow_dubbing", 0) == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getTitleName() {
        return "绘本结束页";
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view id are ignored, so one burst of taps cannot open two
        // screens.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v == binding.rereadButton) {
            Intent intent = new Intent(this, NewBookPreview1Activity.class);
            intent.putExtra("picbookBundle", picbookBundle);
            startActivity(intent);
            // Finishing right after the start means pressing back on the opened screen does not
            // return to this end page.
            finish();
        } else if (v == binding.recordButton) {
            Intent intent = new Intent(this, NewPictureBooksTapeActivity.class);
            intent.putExtra("picbookBundle", picbookBundle);
            startActivity(intent);
            finish();
        } else if (v == binding.backHomeButton) {
            finish();
        }
    }
}
