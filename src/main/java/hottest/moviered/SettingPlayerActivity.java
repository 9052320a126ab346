/*
 * Shows a vertical list of three fixed quality entries, 360, 720 and 1080, each paired with the
 * same "link" string. createQualities builds the list, and it goes to a QualityAdapter with this
 * activity as context. Nothing is read from the intent, and the list is rebuilt on every onCreate.
 */
package hottest.moviered;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import services.adapter.QualityAdapter;
import services.model.Credentials;

public class SettingPlayerActivity extends AppCompatActivity {
    private List<Credentials> createQualities() {
        List<Credentials> qualities = new ArrayList<Credentials>();
        qualities.add(new Credentials("360", "link"));
        qualities.add(new Credentials("720", "link"));
        qualities.add(new Credentials("1080", "link"));
        return qualities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_player);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv2);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        QualityAdapter adapter = new QualityAdapter(createQualities(),this);
        rv.setAdapter(adapter);
    }
}
