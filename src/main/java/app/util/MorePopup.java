/*
 * Shows the more_letter_popup layout in a full-width, focusable PopupWindow placed relative to a
 * given point. getContentView and getPopupWindow return null until show has run. show returns
 * this, so construction and show can be chained.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.xequalz.akuru.R;

public class MorePopup {
	private AppCompatActivity activity;
	private Point anchorPoint;
    private PopupWindow popupWindow;
    private View contentView;
    
    public MorePopup(AppCompatActivity activity, Point anchorPoint){
    	this.activity = activity;
    	this.anchorPoint = anchorPoint;
    }
    
    public View getContentView(){
    	return contentView;
    }
    public PopupWindow getPopupWindow(){
    	return popupWindow;
    }
    
	public MorePopup show(){
		
		LinearLayout viewGroup = activity.findViewById(R.id.popup);

	    LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	    // With a non-null container, inflate attaches the layout to it and returns the container;
	    // with a null container it returns the layout root.
	    this.contentView = layoutInflater.inflate(R.layout.more_letter_popup, viewGroup);
		
	    // Creating the PopupWindow
	    this.popupWindow = new PopupWindow(activity);
	    this.popupWindow.setContentView(contentView);
	    this.popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
	    this.popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
	    this.popupWindow.setFocusable(true);
	    // Setting a background lets a touch outside the popup dismiss it.
	    this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
	    
	    // Example: an anchor at (100, 200) puts the popup's top-left corner at (130, 230), because
	    // NO_GRAVITY offsets from the window's top-left corner.
	    this.popupWindow.showAtLocation(this.contentView, Gravity.NO_GRAVITY, 
	    		anchorPoint.x+30, anchorPoint.y+30);
	    return this;
	}
}
