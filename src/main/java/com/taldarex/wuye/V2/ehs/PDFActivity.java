/*
 * Shows a downloaded PDF file, page under page. The file's path comes in the "pdf_name" extra; the
 * title shows the file's name.
 */
package com.taldarex.wuye.V2.ehs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.widget.CommonToast;

import java.io.File;

public class PDFActivity extends TaldarexBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        findViewById(R.id.taldarex_back).setOnClickListener(v -> finish());
        // String.valueOf turns a missing extra into the text "null", so File never gets a null
        // argument; opening that path then fails into the toast.
        File file = new File(String.valueOf(getIntent().getStringExtra("pdf_name")));
        ((TextView) findViewById(R.id.taldarex_title)).setText(file.getName());
        showPages(file, findViewById(R.id.pdf_pages));
    }

    private void showPages(File file, LinearLayout pages) {
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is closed before the next opens, as PdfRenderer allows one open page
                // at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Full screen width, height kept in the page's ratio. Example: a 612 x 792
                    // page at width 1080 gives 1080 * 792 / 612 = 1397 after integer division;
                    // Math.max keeps the height at 1 or more, since createBitmap rejects zero.
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()),
                            Bitmap.Config.ARGB_8888);
                    // A new bitmap starts transparent and render draws over it, so white is filled
                    // in first.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (Exception e) {
            CommonToast.getInstance("当前文件无法打开").show();
        } catch (OutOfMemoryError e) {
            pages.removeAllViews();
            CommonToast.getInstance("当前文件无法打开").show();
        }
    }
}
