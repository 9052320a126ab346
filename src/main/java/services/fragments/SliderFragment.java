package services.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.niuniu.libs.newer.Animations.DescriptionAnimation;
import com.niuniu.libs.newer.SliderLayout;
import com.niuniu.libs.newer.SliderTypes.BaseSliderView;
import com.niuniu.libs.newer.SliderTypes.TextSliderView;

import java.util.ArrayList;

import hottest.moviered.R;
import hottest.moviered.StringDecoder;
import services.model.Address;

/**
 * This Fragment class is used to display a Slider Layout of images;
 * tapping a slide opens its link.
 */

public class SliderFragment extends Fragment implements BaseSliderView.OnSliderClickListener {

    ArrayList<Address> slides;
    StringDecoder decoder = new StringDecoder();
    Address currentSlide;
    
    public SliderFragment()
    {
        
    }

    /**
     * The slides go into the fragment's arguments, so a fragment that the system recreates still
     * has them. They must be set through this method before the view is built.
     */
    public static SliderFragment newInstance(ArrayList<Address> slide) {
        SliderFragment f = new SliderFragment();
        Bundle args = new Bundle();
        args.putSerializable("slides", slide);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_slider, container,
                false);

        SliderLayout sliderLayout = (SliderLayout) v.findViewById(R.id.slider);

        // Each entry adds one slide. An empty list leaves the slider with no slides.
        slides = (ArrayList<Address>) getArguments().getSerializable("slides");
        for (int i = 0; i < slides.size(); i++) {
            // One slide per entry; the link to open is kept in the slide's bundle
            currentSlide = slides.get(i);
            TextSliderView sliderView = new TextSliderView(
                    getActivity());

            sliderView.description(currentSlide.getStreet());
            // The image address is a decoded fixed prefix followed by the entry's city value.
            sliderView
                    .image(decoder.decode("\u0210\u01d0\u01ca\u0238\u0192\u01d6\u019e\u01d2\u01b4\u0230\u0162\u01cc\u025c\u0280\u01fc\u019c\u01d8\u01d4\u024c\u00fe\u01d4\u021e\u0262\u01ce\u0226\u017a\u01b4\u0268\u01f0\u01a2\u019e",
                            "_00_oo_00") + currentSlide.getCity());
            sliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            // The zip value is stored under "extra" and read back in the click handler as the link
            // to open.
            sliderView.getBundle().putString("extra", currentSlide.getZip());
            // This fragment receives the clicks for every slide.
            sliderView.setOnSliderClickListener(this);
            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());

        return v;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Opens the slide's stored link with ACTION_VIEW. The key must match the one written when
        // the slide was built.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(slider.getBundle().getString("extra")));
        startActivity(intent);
    }

}
