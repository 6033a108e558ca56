/*
 * Turns stored hikes into GPX XML files and can also queue a download of a hike's GPX from its
 * gpxUrl. exportHikes builds a name for each hike inside the given document folder, opens a stream
 * for that file and hands it to writeGpx. writeGpx serializes the hike's waypoints first and then
 * one track made of all its points. The caller owns the stream: writeGpx only flushes it, while
 * exportHikes closes it and deletes the partly written file when an IOException occurs.
 * downloadGpx writes nothing itself; it passes the URL to the system DownloadManager and shows a
 * toast if anything fails.
 */
package app.export

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Xml
import androidx.documentfile.provider.DocumentFile
import app.chart.HikeHelper
import app.extensions.sanitizeFileName
import app.extensions.showToast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.data.entities.HikePoint
import org.xmlpull.v1.XmlSerializer
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GpxExporter {
    companion object {
        @Throws(IOException::class)
        fun exportHikes(
            context: Context,
            folder: DocumentFile,
            hikes: List<Hike>,
            progressCallback: ((Int) -> Unit)?
        ) {
            // The stamp uses the device's default time zone, and kk counts hours from 1 to 24, so
            // midnight is written as 24.
            val sdf: java.text.DateFormat = SimpleDateFormat("yyyy-MM-dd_kkmmss", Locale.ENGLISH)
            for ((currentProgress, hike) in hikes.withIndex()) {
                // Progress is the share of hikes started so far and is sent before each file: with
                // 4 hikes it reports 0, 25, 50 and 75, so 100 never comes from here. An empty list
                // skips the loop, so there is no division by zero.
                progressCallback?.invoke(currentProgress * 100 / hikes.size)
                val sb = StringBuilder()
                // The version time is used only when it is positive and later than creation. With
                // version 900 and creation 500 the name uses 900; with version 400 and creation
                // 500 it falls back to 500. Timestamps are seconds and become milliseconds through
                // the 1000L multiply. If neither is positive, no stamp is written and the name
                // starts with the space.
                if (hike.versionTimestamp > 0 && hike.versionTimestamp > hike.creationTimestamp) {
                    sb.append(sdf.format(Date((hike.versionTimestamp * 1000L))))
                } else if (hike.creationTimestamp > 0) {
                    sb.append(sdf.format(Date((hike.creationTimestamp * 1000L))))
                }
                sb.append(" ")
                // A blank title falls back to the hike id, so every name has text after the stamp.
                // Two hikes with the same stamp and title ask for the same name, and nothing here
                // makes names unique.
                if (hike.title.isNotBlank())
                    sb.append(hike.title)
                else
                    sb.append(hike.id)
                sb.append(".gpx")
                val f =
                    folder.createFile("application/gpx+xml", sb.toString())
                // This stream belongs to this loop, which closes it once writeGpx returns or fails;
                // a file that could not be written whole is removed. A null file or stream ends the
                // whole export with an exception.
                val fileStream = context.contentResolver.openOutputStream(f!!.uri)!!
                try {
                    fileStream.use {
                        writeGpx(hike, it)
                        it.flush()
                    }
                } catch (e: IOException) {
                    // Only an IOException removes the file; any other exception leaves the partly
                    // written document in place.
                    f.delete()
                    // Rethrowing stops the loop, so hikes after the failing one are not exported
                    // and files already written stay.
                    throw e
                }
            }
        }

        @Throws(IOException::class)
        fun writeGpx(hike: Hike, outputStream: OutputStream) {
            // A hike whose points were not loaded makes this throw a NullPointerException instead
            // of writing an empty GPX.
            val points = hike.points!!
            val waypoints: MutableList<HikePoint> = ArrayList()
            for (point in points) {
                // Only a flag of exactly 1 marks a waypoint. These points are still written a
                // second time as track points below.
                if (point.getIsWpt() == 1) {
                    waypoints.add(point)
                }
            }
            // GPX times are UTC dates in the ISO 8601 form, e.g. 2026-12-15T07:30:00Z
            val gpxTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            // Formatting in UTC is what makes the literal 'Z' suffix in the pattern correct.
            gpxTime.timeZone = TimeZone.getTimeZone("UTC")
            val serializer: XmlSerializer = Xml.newSerializer()
            // Android's default charset is UTF-8, which matches the encoding declared by
            // startDocument. The writer is never closed, so the stream stays open for the caller.
            val writer = OutputStreamWriter(outputStream)
            serializer.setOutput(writer)

            // Écrire l'en-tête XML
            serializer.startDocument("UTF-8", false)

            // Tag racine GPX
            serializer.startTag("", "gpx")
            serializer.attribute("", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance")
            serializer.attribute(
                "",
                "creator",
                "Trailbook Android (1.0)"
            )

            // Métadonnées
            if (hike.title.isNotBlank()) {
                // The metadata block exists only for a non-blank title, and it carries the
                // file-level name.
                serializer.startTag("", "metadata")
                XmlUtils.writeTextElement(serializer, "", "name", hike.title)
                serializer.endTag("", "metadata")
            }

            // Waypoints
            if (waypoints.isNotEmpty()) {
                for (point in waypoints) {
                    // A zero latitude or a zero longitude counts as no fix and drops the point
                    // completely. Track points below follow the same rule.
                    if (point.lat != 0.0 && point.lng != 0.0) {
                        serializer.startTag("", "wpt")
                        serializer.attribute("", "lat", point.lat.toString())
                        serializer.attribute("", "lon", point.lng.toString())
                        // An altitude of exactly 0 is treated as unknown, so no ele element is
                        // written for it.
                        if (point.alt != 0) XmlUtils.writeTextElement(
                            serializer,
                            "",
                            "ele",
                            point.alt.toString()
                        )
                        // A point's time is its tmstp, in seconds, as the recorder stores it.
                        if (point.tmstp > 0) XmlUtils.writeTextElement(
                            serializer,
                            "",
                            "time",
                            gpxTime.format(Date(point.tmstp * 1000L))
                        )
                        // A label is written only when it has non-whitespace text.
                        if (!point.label.isBlank()) XmlUtils.writeTextElement(
                            serializer,
                            "",
                            "name",
                            point.label
                        )
                        serializer.endTag("", "wpt")
                    }
                }
            }

            // Trajet
            if (points.isNotEmpty()) {
                // The track is opened whenever the list has points. If every point lacks
                // coordinates, the output holds an empty trkseg.
                serializer.startTag("", "trk")
                if (hike.title.isNotBlank()) XmlUtils.writeTextElement(
                    serializer,
                    "",
                    "name",
                    hike.title
                )
                serializer.startTag("", "trkseg")
                // Every point, waypoints included, goes into this single trkseg in list order; the
                // track is never split into several segments.
                for (point in points) {
                    if (point.lat != 0.0 && point.lng != 0.0) {
                        serializer.startTag("", "trkpt")
                        serializer.attribute("", "lat", point.lat.toString())
                        serializer.attribute("", "lon", point.lng.toString())
                        if (point.alt != 0) XmlUtils.writeTextElement(
                            serializer,
                            "",
                            "ele",
                            point.alt.toString()
                        )
                        if (point.tmstp > 0) XmlUtils.writeTextElement(
                            serializer,
                            "",
                            "time",
                            gpxTime.format(Date(point.tmstp * 1000L))
                        )
                        serializer.endTag("", "trkpt")
                    }
                }
                serializer.endTag("", "trkseg")
                serializer.endTag("", "trk")
            }
            serializer.endTag("", "gpx")
            serializer.endDocument()
            // This flush moves the writer's buffered characters into outputStream. Closing
            // outputStream alone would not do this, so without it the end of the XML could be
            // lost.
            writer.flush()
        }

        /**
         * No failure leaves this method. Any Throwable, from the !! on the display title to a
         * DownloadManager error, is recorded in Crashlytics, and the user sees the gpx_not_found
         * message instead.
         */
        fun downloadGpx(context: Context, hike: Hike) {
            try {
                val displayTitle = HikeHelper.getDisplayTitle(context, hike)!!
                var fileName = displayTitle.sanitizeFileName()
                // These steps reduce the title to an ASCII name made only of letters, digits and
                // underscores.
                fileName = fileName.replace("[^\\x00-\\x7F]".toRegex(), "")
                fileName = fileName.replace("\\p{Cntrl}&&[^\r\n\t]".toRegex(), "")
                fileName = fileName.replace("\\p{C}".toRegex(), "")
                // After sanitizeFileName, Col d'Été loses É and é and becomes Col d't. This step
                // then turns the space and the apostrophe into underscores, giving Col_d_t.gpx.
                fileName = (fileName.replace("[^a-zA-Z0-9]".toRegex(), "_")).trim() + ".gpx"

                // The file is saved in the public Downloads folder under fileName. The download
                // may run on metered or roaming networks, and its notification stays after it
                // completes.
                val request = DownloadManager.Request(Uri.parse(hike.gpxUrl))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(hike.title + " " + fileName)
                    .setDescription(context.getString(org.velvetec.android.R.string.download_gpx) + fileName)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                // setRequiresCharging exists only from API 24, so older versions skip this call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    request.setRequiresCharging(false)
                }
                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The id returned by enqueue is not kept, so this method cannot track or cancel
                // the download later.
                manager.enqueue(request)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                context.showToast(org.velvetec.android.R.string.gpx_not_found)
            }
        }

    }
}
