/*
 * Stand-in for the Baidu map SDK com.baidu.mapapi.map.MapView: no map tiles; on a plain background
 * it draws the overlays (polygons, circles, lines, markers) and the location mark around the map status
 * centre at the zoom's scale, and a tap on a marker reaches the marker click listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(236, 236, 230));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Both lifecycle calls do nothing here, while the SDK's MapView uses them to resume and pause
     * its map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // This only drops the overlays; the SDK's MapView releases its map resources here.
        map.clear();
    }

    /* metres per pixel at the status zoom (web-mercator scale at the centre's latitude) */
    private double metresPerPixel(LatLng centre) {
        return 156543.03 * Math.cos(Math.toRadians(centre.latitude)) / Math.pow(2, map.mapStatus.zoom)
                / getResources().getDisplayMetrics().density;
    }

    private LatLng centre() {
        if (map.mapStatus.target != null) {
            return map.mapStatus.target;
        }
        if (map.myLocationData != null) {
            return new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
        }
        return new LatLng(0, 0);
    }

    private PointF project(LatLng point, LatLng centre, double mpp) {
        double dx = (point.longitude - centre.longitude) * 111320 * Math.cos(Math.toRadians(centre.latitude));
        double dy = (point.latitude - centre.latitude) * 110574;
        return new PointF((float) (getWidth() / 2.0 + dx / mpp), (float) (getHeight() / 2.0 - dy / mpp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng centre = centre();
        double mpp = metresPerPixel(centre);
        for (Overlay overlay : new ArrayList<>(map.overlays)) {
            if (overlay.options instanceof PolygonOptions) {
                PolygonOptions o = (PolygonOptions) overlay.options;
                Path path = new Path();
                for (int i = 0; i < o.points.size(); i++) {
                    PointF p = project(o.points.get(i), centre, mpp);
                    if (i == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                path.close();
                fillAndStroke(canvas, path, o.fillColor, o.stroke);
            } else if (overlay.options instanceof CircleOptions) {
                CircleOptions o = (CircleOptions) overlay.options;
                Path path = new Path();
                PointF c = project(o.center, centre, mpp);
                path.addCircle(c.x, c.y, (float) (o.radius / mpp), Path.Direction.CW);
                fillAndStroke(canvas, path, o.fillColor, o.stroke);
            } else if (overlay.options instanceof PolylineOptions) {
                PolylineOptions o = (PolylineOptions) overlay.options;
                Path path = new Path();
                for (int i = 0; i < o.points.size(); i++) {
                    PointF p = project(o.points.get(i), centre, mpp);
                    if (i == 0) {
                        path.moveTo(p.x, p.y);
                    } else {
                        path.lineTo(p.x, p.y);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(o.width);
                paint.setColor(o.color);
                canvas.drawPath(path, paint);
            } else if (overlay.options instanceof MarkerOptions) {
                MarkerOptions o = (MarkerOptions) overlay.options;
                PointF p = project(o.position, centre, mpp);
                if (o.icon != null) {
                    canvas.drawBitmap(o.icon.bitmap, p.x - o.icon.bitmap.getWidth() / 2f,
                            p.y - o.icon.bitmap.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, 12, paint);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            MyLocationData data = map.myLocationData;
            PointF p = project(new LatLng(data.latitude, data.longitude), centre, mpp);
            MyLocationConfiguration config = map.myLocationConfiguration;
            Path accuracy = new Path();
            accuracy.addCircle(p.x, p.y, (float) (data.accuracy / mpp), Path.Direction.CW);
            fillAndStroke(canvas, accuracy, config != null ? config.accuracyCircleFillColor : 0x2001C1FF,
                    new Stroke(2, config != null ? config.accuracyCircleStrokeColor : 0xFF3385FF));
            if (config != null && config.customMarker != null) {
                canvas.drawBitmap(config.customMarker.bitmap, p.x - config.customMarker.bitmap.getWidth() / 2f,
                        p.y - config.customMarker.bitmap.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLUE);
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
    }

    private void fillAndStroke(Canvas canvas, Path path, int fillColor, Stroke stroke) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.strokeWidth);
            paint.setColor(stroke.color);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps on markers are handled: there is no drag or pinch. The SDK's MapView pans and
        // zooms on these gestures, and here the view shows only what the map status sets.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || map.onMarkerClickListener == null) {
            return super.onTouchEvent(event);
        }
        LatLng centre = centre();
        double mpp = metresPerPixel(centre);
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker) {
                MarkerOptions o = (MarkerOptions) overlay.options;
                PointF p = project(o.position, centre, mpp);
                int w = o.icon != null ? o.icon.bitmap.getWidth() : 24;
                int h = o.icon != null ? o.icon.bitmap.getHeight() : 24;
                if (Math.abs(event.getX() - p.x) <= w / 2f && event.getY() <= p.y && event.getY() >= p.y - h) {
                    if (map.onMarkerClickListener.onMarkerClick((Marker) overlay)) {
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
