// Stand-in for the EasyPhotos photo picker: the preview of the picked photos (in SelectedPhotos),
// one at a time from the one tapped; a tap shows the next.
package core.easyPhotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import selection.SelectedPhotos;

public class PreviewActivity extends AppCompatActivity {
    private int index;

    /** Opens the preview at the photo currIndex (the album index and flag matter only to the album). */
    public static void B(Activity activity, int albumItemIndex, int currIndex, boolean isShowCamera) {
        activity.startActivity(new Intent(activity, PreviewActivity.class).putExtra("index", currIndex));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        index = getIntent().getIntExtra("index", 0);
        image.setOnClickListener(v -> show(image, index + 1));
        show(image, index);
    }

    private void show(ImageView image, int i) {
        if (SelectedPhotos.photos.isEmpty()) return;
        index = i % SelectedPhotos.photos.size();
        Glide.with(this).load(SelectedPhotos.photos.get(index).path).into(image);
    }
}
