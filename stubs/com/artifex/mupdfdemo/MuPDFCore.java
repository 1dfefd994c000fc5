// Stand-in for MuPDF's MuPDFCore (com.artifex.mupdfdemo, Artifex repository only; not served): the open
// document behind MuPDFActivity, here read with android.graphics.pdf.PdfRenderer. The stand-in cannot
// annotate, so there are never unsaved changes.
package com.artifex.mupdfdemo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class MuPDFCore {

    private final ParcelFileDescriptor descriptor;
    private final PdfRenderer renderer;

    MuPDFCore(ParcelFileDescriptor descriptor) throws IOException {
        this.descriptor = descriptor;
        this.renderer = new PdfRenderer(descriptor);
    }

    int countPages() {
        return renderer.getPageCount();
    }

    /** Renders page {@code index} scaled to {@code width} pixels wide. */
    synchronized Bitmap renderPage(int index, int width) {
        PdfRenderer.Page page = renderer.openPage(index);
        try {
            int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }

    public boolean hasChanges() {
        return false;
    }

    public void save() {
    }

    synchronized void onDestroy() {
        renderer.close();
        try {
            descriptor.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
