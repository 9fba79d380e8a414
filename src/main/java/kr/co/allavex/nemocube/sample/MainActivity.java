/*
 * Sample screen that finds two cube views in its layout, gives each its own id and three URLs, and
 * loads them one after the other.
 */
package kr.co.allavex.nemocube.sample;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import kr.co.allavex.nemocube.NemoCubeView;

public class MainActivity extends AppCompatActivity {
	
	NemoCubeView cube;
	NemoCubeView cube2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		cube = findViewById(R.id.cube);
		cube2 = findViewById(R.id.cube2);
		
		try{
			// All setters run before loadData, because loadData reads the fields only while it
			// builds the page.
			cube.setCubeId("cube");
			cube.setLeftUrl("http://scontent-b.cdninstagram.com/hphotos-xpa1/t51.2885-15/e15/1168592_589427244485477_2063978669_n.jpg");
			cube.setTopUrl("https://youtu.be/ydKCBquH_GE"); 
			cube.setRightUrl("http://pann.news.nate.com/info/251914465");
			cube.loadData();
            
			cube2.setCubeId("cube2");
			cube2.setLeftUrl("http://www.cubevendor.example/url/images/1.jpg");
			cube2.setTopUrl("https://www.youtube.com/embed/PuBwfXTL5Ts?wmode=transparent&controls=1&start=18");
			cube2.setRightUrl("http://pann.news.nate.com/info/251914465");
			cube2.loadData();
			
		}catch(Exception e){
			// Any exception from either setup shows its message in a toast. If the first cube
			// fails, the second is never loaded.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
