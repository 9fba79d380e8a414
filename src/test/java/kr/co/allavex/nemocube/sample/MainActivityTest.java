/*
 * Builds MainActivity through Robolectric's full lifecycle and checks that both cube views in its
 * layout loaded generated HTML with JavaScript enabled. Each cube page must carry its own element
 * id, the shared colour and animation options, and its own set of address fragments.
 */
package kr.co.allavex.nemocube.sample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import kr.co.allavex.nemocube.NemoCubeView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsAndLoadsBothCubes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Each call gives the element id expected in the markup, then address fragments; the last
		// fragment is the same for both cubes.
		check(activity.findViewById(R.id.cube), "cube", "_n.jpg", "ydKCBquH_GE", "251914465");
		check(activity.findViewById(R.id.cube2), "cube2", "images/1.jpg", "PuBwfXTL5Ts", "251914465");
	}

	/**
	 * The urls are matched as substrings, so a fragment passes wherever it appears in the page.
	 */
	private void check(NemoCubeView cube, String id, String... urls) {
		// A null here shows the page came through loadDataWithBaseURL and not through plain
		// loadData.
		assertNull(shadowOf(cube).getLastLoadData());
		ShadowWebView.LoadDataWithBaseURL load = shadowOf(cube).getLastLoadDataWithBaseURL();
		assertEquals("text/html", load.mimeType);
		assertEquals("UTF-8", load.encoding);
		assertTrue(load.data.contains("<div id=\"" + id + "\""));
		assertTrue(load.data.contains("$('#" + id + "')"));
		// Matching the options together with the closing script tag checks that they end the
		// generated script.
		assertTrue(load.data.contains("planeColor: '#fcee21', animation: true});</script>"));
		for (String url : urls) {
			assertTrue(load.data.contains(url));
		}
		assertTrue(cube.getSettings().getJavaScriptEnabled());
	}
}
