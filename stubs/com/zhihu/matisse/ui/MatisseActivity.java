// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity, not served). It has no
// grid of its own: it asks the system picker (ACTION_GET_CONTENT) for images or videos and returns the
// chosen ones as a Parcelable list of Item under "extra_result_selection_item", as the callers read it.
// A chosen item that one of the picker's filters refuses is left out, and the cause's message is shown
// as a toast; when none is left, the picker returns as cancelled.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;

public class MatisseActivity extends Activity {

    public static final String EXTRA_MIME_TYPE = "extra_mime_type";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_RESULT_SELECTION_ITEM = "extra_result_selection_item";

    private static final int REQUEST_SYSTEM_PICKER = 1;

    private int maxSelectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectable = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(getIntent().getStringExtra(EXTRA_MIME_TYPE));
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            try {
                startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Item> items = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < maxSelectable; i++) {
            Item item = toItem(uris.get(i));
            IncapableCause cause = refusal(item);
            if (cause == null) {
                items.add(item);
            } else {
                Toast.makeText(getApplicationContext(), cause.message, Toast.LENGTH_SHORT).show();
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION_ITEM, items);
        setResult(items.isEmpty() ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    /** The cause of the first of the picker's filters that refuses the item, or null. */
    private IncapableCause refusal(Item item) {
        for (Filter filter : SelectionSpec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    private Item toItem(Uri uri) {
        String mimeType = getContentResolver().getType(uri);
        long size = 0;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (Exception ignored) {
            // size stays unknown
        }
        long duration = 0;
        if (mimeType != null && mimeType.startsWith("video")) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this, uri);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (ms != null) {
                    duration = Long.parseLong(ms);
                }
            } catch (Exception ignored) {
                // duration stays unknown
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        }
        Item item = new Item(uri.hashCode(), mimeType, size, duration);
        item.uri = uri;
        return item;
    }
}
