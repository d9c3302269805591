/*
 * Shows PDF documents in a RecyclerView, one per row, each found on disk by its file name under
 * Constant.FILE_PATH. A row whose file exists is rendered with PDFView; otherwise onBindViewHolder
 * asks DownloadManager to fetch it. updateProgress lets the download side push new info, which
 * replaces the matching entry and rebinds that row. The list passed in is held as given, not
 * copied.
 */
package com.selvivik.antique.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.barteksc.pdfviewer.PDFView;
import com.selvivik.antique.R;
import com.selvivik.antique.contants.Constant;
import com.selvivik.antique.download.DownloadInfo;
import com.selvivik.antique.download.DownloadManager;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {

    private List<DownloadInfo> mdata;

    public DownloadAdapter(List<DownloadInfo> data) {
        mdata = data;

    }

    /**
     * 更新进度条
     *
     * @param info
     */
    public void updateProgress(DownloadInfo info) {
        // Matches by file name and replaces only the first hit. An info whose file name is not in
        // the list is ignored.
        for (int i = 0; i < mdata.size(); i++) {
            if (mdata.get(i).getFileName().equals(info.getFileName())) {
                mdata.set(i, info);
                notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View.inflate with a null root drops the layout params of the item layout's root, so
        // sizes set there are not applied inside the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.booth_signing_item, null);
        return new DownloadHolder(view);
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, final int position) {
        
        final DownloadInfo info = mdata.get(position);
        // The directory constant is joined directly to the file name, so the constant must end
        // with a path separator.
        final String filePath = Constant.FILE_PATH+info.getFileName();
        if ("over".equals(info.getDownloadStatus())) {
            File file = new File(filePath);
            if (file!=null&&file.exists()) {
                setPdf(holder.iv_product,file);
            }
        }


        // The on-disk check decides the row: an existing file is rendered, otherwise a download is
        // requested from the media base address plus the file name. This happens on each bind
        // until the file appears.
        File file = new File(filePath);
        if (file!=null&&file.exists()) {
            setPdf(holder.iv_product,file);
        } else {

            DownloadManager.getInstance().download("http://media.example/"+info.getFileName());
        }
    }

    /**
     * Opens the document at its first page with double-tap zoom and annotation rendering, then
     * starts loading it.
     */
    private void setPdf(PDFView iv_product, File file) {
        iv_product.fromUri(Uri.fromFile(file))
                .defaultPage(0)
                .enableDoubletap(true)
                .enableAnnotationRendering(true) //在屏幕上渲染注释
                .enableDoubletap(true)
                .load();
    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

    public class DownloadHolder extends RecyclerView.ViewHolder {

        private PDFView iv_product;

        public DownloadHolder(View view) {
            super(view);
            iv_product = view.findViewById(R.id.iv_product);

        }
    }
}
