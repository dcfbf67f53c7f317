package unnamed;

import android.widget.SeekBar;

import com.cytenia.peru.editor.v2.PrepareImageV2Activity;

/** Seek bar listener by kind. Kind 2: the prepare editor's brush size, progress + 8 image pixels. */
public final class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {

    private final int kind;
    private final Object target;

    public SeekBarChangeAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind != 2) return;
        PrepareImageV2Activity activity = (PrepareImageV2Activity) target;
        int size = progress + 8;
        activity.imageView.setBrushSize(size);
        activity.brushValue.setText(String.valueOf(size));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
