/*
 * Reads a GPX document through the content resolver and turns it into a Hike, filling its points,
 * distance, climb and descent, altitude range, bounding box and duration in one pass. Points come
 * from trkpt elements, or from rtept when there are none, or from wpt when both are absent. Each
 * point gets lat, lon and an optional ele and time, and is flagged as a waypoint when its child
 * elements match the next wpt in document order. Distance and elevation build up step by step
 * inside the loop, and the totals are stored on the Hike once the loop ends. A parse or I/O
 * failure is printed, and the Hike is returned filled only as far as parsing got.
 */
package org.velvetec.android.ui.helpers;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePoint;
import org.velvetec.android.utils.DeviceUtils;
import org.velvetec.android.utils.GeoUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Gpx file management
 */
public class GPXHelper {
    /**
     * These are latitude bounds used only to seed the bounding box. The minimum starts at the
     * upper bound and the maximum at the lower one, so the first point replaces both.
     */
    public static double MAX_LATLNG_ANGLE = 90;
    public static double MIN_LATLNG_ANGLE = -90;

    /**
     * Generate an Hike From Uri
     * @param context Application context
     * @param gpxfile Uri of a gpx file
     * @return Hike with points
     */
    public static Hike decodeGPX(Context context, Uri gpxfile){

        // This Hike is returned as it stands when the root is missing, when parsing fails or when
        // no point is read, so it may carry no points and no totals.
        Hike hike = new Hike();
        List<HikePoint> listPoints = new ArrayList<>();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // A GPX file has no document type declaration: refusing one keeps the parser from
            // resolving or expanding entities the imported file declares
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // Feature not supported by this parser (Android's resolves no declared entity)
        }
        // The stream is declared outside the try so that the finally block can close it on every
        // path out of the method.
        InputStream inputStream = null;

        try {
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            inputStream = context.getContentResolver().openInputStream(gpxfile);
            Document document = documentBuilder.parse(inputStream);
            Element elementRoot = document.getDocumentElement();

            if (elementRoot == null)
                return hike;

            // --- get track name
            NodeList nodelist_metadata = elementRoot.getElementsByTagName("metadata");
            // Only the first metadata element and its first name descendant give the title.
            // getElementsByTagName searches at every depth, not only among direct children.
            if (nodelist_metadata.getLength() > 0) {
                Element metadata = (Element)nodelist_metadata.item(0);
                NodeList nodelist_name = metadata.getElementsByTagName("name");
                if (nodelist_name.getLength() > 0) {
                    hike.setTitle(nodelist_name.item(0).getTextContent());
                }
            }

            // The waypoints are kept in their own list for matching against points below, even
            // when they are also the source of the points.
            NodeList nodelist_wpt = elementRoot.getElementsByTagName("wpt");
            float distance = 0;
            int posElevation =0;
            int negElevation =0;
            // This is the altitude the last counted climb or descent was measured from. A change
            // under 10 is not counted and does not move it, so small steps add up. For altitudes
            // 100, 105 and 112, nothing is counted at 105 and a climb of 12 is counted at 112.
            int lastAltitude =0;
            // index of the next waypoint to be matched with a point
            int indexWpt = 0;
            // The minimum starts at the highest possible value and the maximum at the lowest, so
            // the first point sets both.
            int minorPoint = Integer.MAX_VALUE;
            int majorPoint = Integer.MIN_VALUE;
            double minorLatitude = MAX_LATLNG_ANGLE;
            double majorLatitude = MIN_LATLNG_ANGLE;
            double minorLongitude = 180.0;
            double majorLongitude = -180.0;

            // --- get points with lat lon alt
            NodeList nodelist_trptAsRtpt = elementRoot.getElementsByTagName("trkpt");
            // Track points are tried first, then route points, then the waypoints themselves.
            if ( nodelist_trptAsRtpt.getLength() == 0){
                nodelist_trptAsRtpt = elementRoot.getElementsByTagName("rtept");
            }
            if ( nodelist_trptAsRtpt.getLength() == 0){
                nodelist_trptAsRtpt = elementRoot.getElementsByTagName("wpt");
            }
            // --- loop on points to get lat lon alt
            for ( int indexPoint = 0 ; indexPoint < nodelist_trptAsRtpt.getLength() && indexPoint <= 10000 ; indexPoint++){
                // The loop condition stops after index 10000, so at most 10001 points are read.
                Node currentNodeTrkpt = nodelist_trptAsRtpt.item(indexPoint);
                NamedNodeMap namedNodeMap = currentNodeTrkpt.getAttributes();
                // Each point must carry lat and lon attributes that hold decimal numbers. Their
                // values are not checked against any range.
                Double lat = Double.parseDouble( namedNodeMap.getNamedItem("lat").getTextContent());
                Double lon = Double.parseDouble( namedNodeMap.getNamedItem("lon").getTextContent());
                HikePoint hikePoint = new HikePoint();
                hikePoint.setLat( lat);
                hikePoint.setLng(lon);
                boolean isWpt = false;
                if (currentNodeTrkpt.hasChildNodes()) {
                    Element elementTrkpt = (Element) currentNodeTrkpt;
                    NodeList trkpt = elementTrkpt.getElementsByTagName("ele");
                    if (trkpt.getLength() > 0) {
                        // Elevation is truncated toward zero, so 12.9 becomes 12.
                        hikePoint.setAlt((int) Double.parseDouble(trkpt.item(0).getTextContent()));
                    }

                    NodeList trkpt_time = elementTrkpt.getElementsByTagName("time");
                    if ( trkpt_time.getLength() > 0){
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
                        try {
                            // Fractional seconds are dropped and a trailing Z becomes +0000, so
                            // the text fits the numeric offset in the pattern. A time that still
                            // fails to parse is printed and leaves the point's time unset.
                            String timeText = trkpt_time.item(0).getTextContent().trim().replaceFirst("\\.\\d+", "").replaceFirst("Z$", "+0000");
                            Date date = format.parse(timeText);
                            if (date != null)
                                hikePoint.setTime(date.getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                }

                // --- every child element of the point must match the next waypoint
                if (indexWpt < nodelist_wpt.getLength()) {
                    // A point is flagged only when it has at least one child element and every
                    // such child, by name and text, equals the first same-named descendant of the
                    // next unmatched wpt. The first mismatch ends the check. Waypoints are
                    // therefore matched strictly in order, and one that never matches keeps all
                    // later ones from matching.
                    for( int child = 0 ; child < currentNodeTrkpt.getChildNodes().getLength() ; child++ ){
                        Node node = currentNodeTrkpt.getChildNodes().item(child);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            String key = node.getNodeName();
                            String value = node.getTextContent();

                            NodeList trkpt = ((Element) nodelist_wpt.item(indexWpt)).getElementsByTagName(key);
                            isWpt = trkpt.getLength() > 0 && value.equals(trkpt.item(0).getTextContent());
                            if (!isWpt) break;
                        }
                    }
                }

                if ( isWpt ) {
                    hikePoint.setIsWpt(1);
                    // The label comes from the matched wpt's name, if it has one, and the match
                    // moves on to the next wpt.
                    NodeList nodelist_nameWpt = ((Element) nodelist_wpt.item(indexWpt)).getElementsByTagName("name");
                    if (nodelist_nameWpt.getLength() > 0)
                        hikePoint.setLabel(nodelist_nameWpt.item(0).getTextContent());
                    indexWpt++;
                }

                if ( !listPoints.isEmpty()) {
                    // The step from the previous point, as measured by GeoUtils, is added to the
                    // running distance. The first point adds no distance and only seeds
                    // lastAltitude.
                    distance += GeoUtils.getDistancePoints(listPoints.get(listPoints.size() -1 ), hikePoint);
                    int altitudeDiff = (int) (hikePoint.getAlt() - lastAltitude);
                    if (Math.abs(altitudeDiff) >= 10) {
                        lastAltitude = (int) hikePoint.getAlt();
                        if (altitudeDiff > 0) {
                            posElevation += altitudeDiff;
                        } else {
                            negElevation -= altitudeDiff;
                        }
                    }
                } else {
                    lastAltitude = (int) hikePoint.getAlt();
                }
                // The minimum and maximum of altitude, latitude and longitude are tracked over all
                // points. A point without ele contributes whatever getAlt returns for it.
                minorPoint = Math.min(minorPoint, (int) hikePoint.getAlt());
                majorPoint = Math.max(majorPoint, (int) hikePoint.getAlt());
                minorLatitude = Math.min(minorLatitude, hikePoint.getLat());
                majorLatitude = Math.max(majorLatitude, hikePoint.getLat());
                minorLongitude = Math.min(minorLongitude, hikePoint.getLng());
                majorLongitude = Math.max(majorLongitude, hikePoint.getLng());
                listPoints.add(hikePoint);
            }

            if (!listPoints.isEmpty()) {
                int firstAlt = (int) listPoints.get(0).getAlt();
                int lastMajAlt = (int) listPoints.get(listPoints.size() - 1).getAlt();

                // The stepwise totals are raised to at least the net changes the altitude range
                // implies. Climb is at least highest minus first and last minus lowest, and
                // descent is at least highest minus last and first minus lowest. With first 200,
                // highest 500, lowest 150 and last 180, a stepwise climb of 280 becomes 300 and a
                // stepwise descent of 310 becomes 320.
                int m_nPosElevation = majorPoint - firstAlt > posElevation ?  majorPoint - firstAlt : posElevation;
                m_nPosElevation = lastMajAlt - minorPoint > m_nPosElevation ?  lastMajAlt - minorPoint : m_nPosElevation;
                int m_nNegElevation = majorPoint - lastMajAlt > negElevation ?  majorPoint - lastMajAlt : negElevation;
                m_nNegElevation =  firstAlt - minorPoint > m_nNegElevation ?  firstAlt - minorPoint : m_nNegElevation;

                hike.setPoints(listPoints);
                hike.setDistance( (int)distance );
                hike.setMinorPoint( minorPoint );
                hike.setMajorPoint( majorPoint );
                hike.setNegElevation( m_nNegElevation );
                hike.setPosElevation( m_nPosElevation);
                hike.setMinorLatitude( minorLatitude);
                hike.setMajorLatitude( majorLatitude);
                hike.setMinorLongitude( minorLongitude);
                hike.setMajorLongitude( majorLongitude);
                // Duration is computed from the float distance before it is truncated and from the
                // adjusted climb.
                hike.setDuration( HikeHelper.computeAutoDuration(distance, m_nPosElevation ));

                hike.setCreationTimestamp(DeviceUtils.getTimestamp());
                hike.setTrackStatus(3);
                // --- back to start when the last point is less than 100 away from the first one
                final double distanceHikePoints = GeoUtils.getDistancePoints( hike.getPoints().get(0), hike.getPoints().get(hike.getPoints().size() - 1) );
                if( distanceHikePoints < 100) {
                    hike.setBackToStart( 1);
                }
                else{
                    hike.setBackToStart( 0);
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException e){
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return hike;
    }
}
