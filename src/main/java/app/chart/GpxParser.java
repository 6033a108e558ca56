/*
 * Reads a GPX document from a content Uri into a Hike with its points and summary statistics.
 * parseGpx parses the XML with external entities turned off and takes the title from the first
 * metadata name. It uses trkpt elements as points, else rtept, else wpt. Each point gets lat/lon,
 * an optional elevation and time, and a waypoint flag when its child elements match the next
 * unmatched wpt. Distance, climb, descent and the bounding box build up point by point and are
 * written to the Hike after the loop. Any exception is printed and sent to Crashlytics, and the
 * Hike is returned with whatever fields were already set.
 */
package app.chart;

import app.export.DeviceUtils;
import app.export.GeoDistance;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parser for GPX files to extract hike track data
 */
public class GpxParser {
    /**
     * These public static values seed the latitude tracking in reverse: minLat starts at the
     * maximum and maxLat at the minimum.
     */
    public static double minLatitude = -90.0;
    public static double maxLatitude = 90.0;

    public static Hike parseGpx(@NonNull Context context, @NonNull Uri gpxUri) {
        Hike hike = new Hike();
        List<HikePoint> points = new ArrayList<>();

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // If a feature cannot be set, the exception is swallowed and parsing goes on with the
        // parser's defaults.
        try {
            // Do not resolve external entities from the imported file
            dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // Feature not supported by this parser
        }
        InputStream inputStream = null;

        try {
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            // The stream is closed in the finally block whether or not parsing succeeds.
            inputStream = context.getContentResolver().openInputStream(gpxUri);
            Document doc = dBuilder.parse(inputStream);

            Element gpxElement = doc.getDocumentElement();
            if (gpxElement == null) {
                return hike;
            }

            // Parse title from metadata if available
            NodeList metadataNodes = gpxElement.getElementsByTagName("metadata");
            if (metadataNodes.getLength() > 0) {
                Element metadataElement = (Element) metadataNodes.item(0);
                NodeList metaNameList = metadataElement.getElementsByTagName("name");
                if (metaNameList.getLength() > 0) {
                    hike.setTitle(metaNameList.item(0).getTextContent());
                }
            }

            // Parse waypoints
            NodeList waypointNodes = gpxElement.getElementsByTagName("wpt");
            // Index of the next wpt element to match. Waypoints are matched only in document
            // order, and each one at most once.
            int waypointIndex = 0;

            // The bounds start at opposite extremes so the first point sets both min and max.
            double minLat = maxLatitude;
            double maxLat = minLatitude;
            double minLng = 180.0;
            double maxLng = -180.0;

            // Get track points
            NodeList trackPoints = gpxElement.getElementsByTagName("trkpt");

            // Fallback to route points or waypoints if no track points
            if (trackPoints.getLength() == 0) {
                trackPoints = gpxElement.getElementsByTagName("rtept");
                if (trackPoints.getLength() == 0) {
                    // When falling back to wpt, the points are the waypoints themselves, so each
                    // can match itself in the waypoint check below.
                    trackPoints = gpxElement.getElementsByTagName("wpt");
                }
            }

            float distance = 0;
            // These extremes are replaced by the first point and are only written to the hike when
            // at least one point was read.
            int minAlt = Integer.MAX_VALUE;
            int maxAlt = Integer.MIN_VALUE;
            int posElevation = 0;
            int negElevation = 0;
            int tmpElevation = 0;
            // Elevation changes smaller than 10 relative to the last counted elevation are ignored
            // when summing climb and descent.
            int marginErrorAlt = 10;

            for (int i = 0; i < trackPoints.getLength(); i++) {
                // Limit the number of points read
                if (i > 10000) break;

                Node trackPointNode = trackPoints.item(i);
                NamedNodeMap attributes = trackPointNode.getAttributes();

                // Both lat and lon attributes are required. A missing one or a bad number throws,
                // which abandons the whole parse through the outer catch.
                double lat = Double.parseDouble(attributes.getNamedItem("lat").getTextContent());
                double lng = Double.parseDouble(attributes.getNamedItem("lon").getTextContent());

                HikePoint point = new HikePoint();
                point.setLat(lat);
                point.setLng(lng);

                // Parse elevation and time if available
                if (trackPointNode.hasChildNodes()) {
                    Element trackPointElement = (Element) trackPointNode;

                    NodeList altNodes = trackPointElement.getElementsByTagName("ele");
                    if (altNodes.getLength() > 0) {
                        // Elevation is truncated to an int; points without ele keep HikePoint's
                        // initial altitude.
                        point.setAlt((int) Double.parseDouble(altNodes.item(0).getTextContent()));
                    }

                    NodeList timeList = trackPointElement.getElementsByTagName("time");
                    if (timeList.getLength() > 0) {
                        // Fractional seconds such as .123 are removed and a trailing Z becomes
                        // +0000 so the Z pattern can parse the text. A parse failure leaves the
                        // time unset and parsing continues.
                        DateFormat iso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
                        try {
                            Date date = iso8601.parse(timeList.item(0).getTextContent().trim().replaceAll("\\.\\d+", "").replaceAll("Z$", "+0000"));
                            if (date != null) {
                                point.setTime(date.getTime());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Check if this point is a waypoint
                boolean isWpt = false;
                // Each element child of this point is compared with the first same-named element
                // of the current wpt, stopping at the first mismatch. The point counts as that
                // waypoint only if every element child matched; a point with no element children
                // never matches.
                for (int j = 0; waypointIndex < waypointNodes.getLength() && j < trackPointNode.getChildNodes().getLength(); ++j) {
                    Node childNode = trackPointNode.getChildNodes().item(j);
                    if (childNode.getNodeType() == Node.ELEMENT_NODE) {
                        String nodeName = childNode.getNodeName();
                        String text = childNode.getTextContent();

                        NodeList tmpList = ((Element) waypointNodes.item(waypointIndex)).getElementsByTagName(nodeName);
                        isWpt = tmpList.getLength() > 0 && text.equals(tmpList.item(0).getTextContent());
                        if (!isWpt) break;
                    }
                }

                // On a match, the wpt's name becomes the label and the index moves on to the next
                // waypoint.
                if (isWpt) {
                    point.setIsWpt(1);
                    NodeList nameList = ((Element) waypointNodes.item(waypointIndex)).getElementsByTagName("name");
                    if (nameList.getLength() > 0) {
                        point.setLabel(nameList.item(0).getTextContent());
                    }
                    ++waypointIndex;
                }

                // Calculate distance and elevation gain/loss
                if (!points.isEmpty()) {
                    // Distance builds up in metres between consecutive points.
                    distance += GeoDistance.haversineMeters(points.get(points.size() - 1), point);
                    // tmpElevation is the last counted elevation. For 100, 105, 112, the 5-unit
                    // step is ignored, then 112 − 100 = 12 is added to the climb and becomes the
                    // new reference.
                    int deltaAlt = point.getAlt() - tmpElevation;

                    if (Math.abs(deltaAlt) >= marginErrorAlt) {
                        tmpElevation = point.getAlt();
                        if (deltaAlt > 0) {
                            posElevation += deltaAlt;
                        } else {
                            negElevation -= deltaAlt;
                        }
                    }
                } else {
                    tmpElevation = point.getAlt();
                }

                // Update min/max bounds
                minAlt = Math.min(minAlt, point.getAlt());
                maxAlt = Math.max(maxAlt, point.getAlt());
                minLat = Math.min(minLat, point.getLat());
                maxLat = Math.max(maxLat, point.getLat());
                minLng = Math.min(minLng, point.getLng());
                maxLng = Math.max(maxLng, point.getLng());

                points.add(point);
            }

            // Set hike properties
            if (!points.isEmpty()) {
                int startElevation = points.get(0).getAlt();
                int endElevation = points.get(points.size() - 1).getAlt();

                // Climb and descent are raised to at least the net changes implied by the
                // extremes. For example, start 200, max 500 and a summed climb of 250 give a climb
                // of 300.
                if (maxAlt - startElevation > posElevation) {
                    posElevation = maxAlt - startElevation;
                }
                if (endElevation - minAlt > posElevation) {
                    posElevation = endElevation - minAlt;
                }
                if (maxAlt - endElevation > negElevation) {
                    negElevation = maxAlt - endElevation;
                }
                if (startElevation - minAlt > negElevation) {
                    negElevation = startElevation - minAlt;
                }

                hike.setPoints(points);
                // Distance is truncated to whole metres.
                hike.setDistance((int) distance);
                hike.setMinorPoint(minAlt);
                hike.setMajorPoint(maxAlt);
                hike.setNegElevation(negElevation);
                hike.setPosElevation(posElevation);
                hike.setMinorLatitude(minLat);
                hike.setMajorLatitude(maxLat);
                hike.setMinorLongitude(minLng);
                hike.setMajorLongitude(maxLng);
                // Duration is estimated by HikeHelper from the metre distance and the total climb.
                hike.setDuration(HikeHelper.estimateDuration(distance, posElevation));
                hike.setCreationTimestamp(DeviceUtils.getUnixTimeSeconds());
                hike.setVersionTimestamp(hike.getCreationTimestamp());
                hike.setTrackStatus(3);
                hike.setSource(32);

                double distStartEnd = GeoDistance.haversineMeters(
                        hike.getPoints().get(0),
                        hike.getPoints().get(hike.getPoints().size() - 1)
                );
                // The hike counts as back to start when its first and last points are less than
                // 100 m apart.
                hike.setBackToStart(distStartEnd < 100.0 ? 1 : 0);
            }

        } catch (Exception e) {
            // Failures are both printed and recorded to Crashlytics; the caller gets the partly
            // filled Hike, not an exception.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A failure to close the stream is only printed.
                    e.printStackTrace();
                }
            }
        }

        return hike;
    }
}
