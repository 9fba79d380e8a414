/*
 * Renders a three-face cube widget inside a WebView. Callers set an element id and left, top and
 * right URLs, then call loadData, which builds an HTML page that loads remote scripts and a
 * stylesheet and calls get_cube_content on a full-size div. The setters only store fields, and
 * nothing is rendered until loadData runs, so they must be called first.
 */
package kr.co.allavex.nemocube;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class NemoCubeView extends WebView {

	private static final String CSS_INJECTION_TOKEN = "##css_injection##";
	private static final String JS_INJECTION_TOKEN  = "##js_injection##";

	private String leftUrl = null;
	private String topUrl = null;
	private String rightUrl= null;
	private String id = null;

	public NemoCubeView(Context context) {
		super(context);
	}

	public NemoCubeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NemoCubeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
	public NemoCubeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}
	
	public void setCubeId(String cubeid){
		this.id = cubeid;
	}
	
	public String getCubeId(){
		return this.id;
	}
	
	public void setLeftUrl(String url){
		this.leftUrl = url;
	}
	
	public String getLeftUrl(){
		return this.leftUrl;
	}
	
	public void setTopUrl(String url){
		this.topUrl = url;
	}
	public String getTopUrl(){
		return this.topUrl;
	}
	
	public void setRightUrl(String url){
		this.rightUrl = url;
	}
	
	public String getRightUrl(){
		return this.rightUrl;
	}	

	// Escapes a value for use inside a single-quoted JavaScript string within a script block.
	private static String escapeJs(String value){
		// Backslashes are doubled first so the backslashes added before quotes are not doubled
		// again: it's becomes it\'s, and the reverse order would give it\\'s, which ends the
		// string. A null value becomes the text null. Each < becomes \x3c, so no literal < appears
		// inside the script block.
		return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c");
	}

	// Escapes a value for use inside a double-quoted HTML attribute.
	private static String escapeHtmlAttr(String value){
		// The & is replaced first so that the &quot; and &lt; entities added afterwards are not
		// turned into &amp;quot; and &amp;lt;.
		return String.valueOf(value).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	public void loadData() throws Exception{
		
		String data  ="<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">";	
			   data += "<script src=\"https://www.cubevendor.example/js/jquery-1.11.1.js\"></script>";
			   data += "<link rel=\"stylesheet\" type=\"text/css\" href=\"https://www.cubevendor.example/css/nemocube.min.css\">";
			   data += "<script src=\"https://www.cubevendor.example/js/jquery.longpress.js\"></script>";
			   data += "<script src=\"https://www.cubevendor.example/js/nemocube.jquery.min.js\"></script>";
			   // The same id is both the div's id and the '#id' selector below, so the script
			   // finds this div. For example, id cube gives id="cube" and $('#cube').
			   data += "<div id=\""+escapeHtmlAttr(id)+"\" style=\"width:100%;height:100%\"></div>";
			   data += "<script>$('#"+escapeJs(id)+"').get_cube_content({url:'"+escapeJs(this.leftUrl)+"', top_url:'"+escapeJs(this.topUrl)+"', right_url:'"+escapeJs(this.rightUrl)+"', square: false, bgOnOff: 1, cubePos: 1, planeColor: '#fcee21', animation: true});</script>";
		
		WebSettings settings = this.getSettings();
		// JavaScript must be on, or the script tags and the get_cube_content call never run.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setAllowContentAccess(true);
		settings.setDomStorageEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		
		// The page comes straight from the string as UTF-8 with a null base URL and history URL.
		// Calling loadData again rebuilds it from the current fields.
		this.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
		
	}

}
