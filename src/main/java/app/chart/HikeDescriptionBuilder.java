/*
 * Builds the HTML for a hike's description page from the bundled template asset
 * hike_description.html. The template is read one line at a time, and each line's placeholder
 * tokens are replaced with localized titles and the hike's content. Lines that belong to sections
 * which do not apply are dropped: the steps title appears only for parent hikes, and the
 * description title and content only for hikes that have no steps or are a child. withSection puts
 * a fallback string in place of blank content, and buildSummary builds the further-information
 * block. Any exception, including a failure to open or read the asset, reaches the caller
 * unchecked through sneakyThrow.
 */
package app.chart;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.hike.HikeSteps;

import app.export.NetworkUtils;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HikeDescriptionBuilder {

  public static final class Companion {
    private Companion() {}

    public final String buildDescriptionHtml(Context context, Hike mHike) {
      try {
        StringBuilder htmlPageStringBuilder = new StringBuilder();
        BufferedReader htmlPage = new BufferedReader(
            new InputStreamReader(context.getAssets().open("hike_description.html")));
        // Read once before the loop and captured by the lambda; later checks still call getSteps()
        // again where they need the steps object.
        final boolean hasSteps = mHike.getSteps() != null;
        // forEachLine gives each line without its terminator, and the builder adds none, so the
        // resulting HTML is the kept lines joined end to end.
        TextStreamsKt.forEachLine(htmlPage, (it) -> {
          if (StringsKt.contains(it, "#CONTENT_INTRO#", false)) {
            String content = mHike.getParsedIntro();
            String childInfo = null;
            // A child hike gets a bold notice placed after its intro, inside its own paragraph.
            if (hasSteps && mHike.getSteps() != null && mHike.getSteps().isChild()) {
              childInfo = "<b>" + context.getString(R.string.chart_description_child)
                  + "</b>";
            }
            String ret = withSection(
                context,
                content,
                R.string.chart_description_intro_not_defined,
                childInfo
            );
            it = ret;
          }
          // Reset for every line: the flag only decides whether the current template line is kept.
          var skipDescription = false;
          if (StringsKt.contains(it, "#TITLE_STEPS_HIKE#", false)) {
            // Non-parent hikes, including hikes without steps, drop this title line.
            if (!hasSteps || !mHike.getSteps().isParent()) {
              skipDescription = true;
            } else {
              HikeSteps steps = mHike.getSteps();
              List<Integer> childrenHikeServerIds = steps != null ?
                  steps.getChildrenHikeServerIds() : null;
              String title = context.getString(
                  R.string.chart_description_title_contains_steps,
                  childrenHikeServerIds != null ? childrenHikeServerIds.size() : null);
              String ret = StringsKt.replace(it, "#TITLE_STEPS_HIKE#", title, false);
              it = ret;
            }
          }
          // The placeholder is replaced only when the steps description is non-empty, so
          // withSection always receives real content here.
          if (StringsKt.contains(it, "#CONTENT_STEPS_HIKE#", false) && hasSteps) {
            HikeSteps mSteps = mHike.getSteps();
            if (mSteps != null) {
              CharSequence charSequence = mSteps.getDescription();
              if (charSequence != null && charSequence.length() > 0) {
                String info = mHike.getSteps() != null ?
                    mHike.getSteps().getDescription() : null;
                Intrinsics.checkNotNull(info);
                String ret = withSection(
                    context,
                    info,
                    R.string.chart_description_contains_steps_not_defined,
                    null
                );
                it = ret;
              }
            }
          }
          if (StringsKt.contains(it, "#TITLE_DESCRIPTION#", false)) {
            // A hike with steps that is not a child drops the plain description title. Hikes
            // without steps, and child hikes, keep it.
            if (hasSteps && !mHike.getSteps().isChild()) {
              skipDescription= true ;
            } else {
              String title = context.getString(R.string.chart_description_title_description);
              String ret = StringsKt.replace(it, "#TITLE_DESCRIPTION#", title, false);
              it = ret;
            }
          }
          if (StringsKt.contains(it, "#CONTENT_DESCRIPTION#", false)) {
            // Uses the same rule as the description title, so the title and its content are kept
            // or dropped together.
            if (!hasSteps || mHike.getSteps().isChild()) {
              String content = mHike.getParsedDescription();
              String ret = withSection(
                  context,
                  content,
                  R.string.chart_description_description_not_defined,
                  null
              );
              it = ret;
            } else {
              skipDescription = true;
            }
          }
          // replace leaves a line unchanged when the token is absent, so the unconditional
          // replacements here and below run safely on every line.
          String practicalInfo = context.getString(R.string.chart_description_title_practical_info);
          String ret = StringsKt.replace(it, "#TITLE_PRACTICAL_INFO#", practicalInfo, false);
          it = ret;
          if (StringsKt.contains(it, "#CONTENT_PRACTICAL_INFO#", false)) {
            String content = mHike.getParsedInfo();
            String ret2 = withSection(
                context,
                content,
                R.string.chart_description_info_not_defined,
                null
            );
            it = ret2;
          }
          String around = context.getString(R.string.chart_description_title_around);
          String ret3 = StringsKt.replace(it, "#TITLE_AROUND#", around, false);
          it = ret3;
          if (StringsKt.contains(it, "#CONTENT_AROUND#", false)) {
            String content = mHike.getParsedAround();
            String ret4 = withSection(
                context,
                content,
                R.string.chart_description_around_not_defined,
                null
            );
            it = ret4;
          }
          String authorTitle = context.getString(R.string.chart_description_title_author);
          String ret5 = StringsKt.replace(it, "#TITLE_AUTHOR_TYPE#", authorTitle, false);
          it = ret5;
          // Falls back to a fixed light colour when the hike has no author-type colour.
          String color = mHike.getAuthorTypeHexColor();
          if (color == null) {
            color = "#EDF9FC";
          }
          // Single values are HTML-encoded before insertion, while the section contents above are
          // inserted as they are.
          String ret6 = StringsKt.replace(it, "#AUTHOR_TYPE_COLOR#", TextUtils.htmlEncode(color), false);
          it = ret6;
          // The remote icon is used only while the network is available; otherwise, or without an
          // icon, the bundled asset image is used.
          String icon = NetworkUtils.isNetworkAvailable(context)
              && mHike.getAuthorTypeIcon() != null ? mHike.getAuthorTypeIcon() :
              "file:///android_asset/ic_author_type_default.png";
          Intrinsics.checkNotNull(icon);
          String ret7 = StringsKt.replace(it, "#AUTHOR_TYPE_ICON#", TextUtils.htmlEncode(icon), false);
          it = ret7;
          String authorTypeText = mHike.getAuthorTypeText();
          if (authorTypeText == null) {
            authorTypeText = context.getString(R.string.chart_description_author_type_community);
          }
          String ret8 = StringsKt.replace(it, "#AUTHOR_TYPE_LABEL#", TextUtils.htmlEncode(authorTypeText), false);
          it = ret8;
          String authorName = mHike.getAuthorName();
          if (authorName == null) {
            authorName = "";
          }
          String ret9 = StringsKt.replace(it, "#AUTHOR_NAME#", TextUtils.htmlEncode(authorName), false);
          it = ret9;
          String moreInfo = context.getString(R.string.chart_description_title_more_info);
          String ret10 = StringsKt.replace(it, "#TITLE_FURTHER_INFO#", moreInfo,
              false);
          it = ret10;
          if (StringsKt.contains(it, "#CONTENT_FURTHER_INFO#", false)) {
            String content = buildSummary(context, mHike);
            String ret11 = withSection(
                context,
                content,
                R.string.chart_description_summary_not_defined,
                null
            );
            it = ret11;
          }
          String ret12 = it;
          // The section checks above can set the flag, and only lines without it are appended.
          if (!skipDescription) {
            htmlPageStringBuilder.append(ret12);
          }
          return Unit.INSTANCE;
        });
        return htmlPageStringBuilder.toString();
      } catch (Throwable throwable) {
        // sneakyThrow never returns; writing throw here only satisfies the compiler's need for a
        // terminating statement.
        throw sneakyThrow(throwable);
      }
    }

    private final String buildSummary(Context context, Hike hike) {
      // Hikes with a server id show both the server id and the local id; other hikes show only the
      // local id.
      String versionText = hike.getServerId() != null
          ? context.getString(
          R.string.chart_description_version_info_only_served_hike,
          hike.getServerId().toString(),
          String.valueOf(hike.getId())
      )
          : context.getString(
          R.string.chart_description_version_info_non_served_hike,
          String.valueOf(hike.getId())
      );
      Intrinsics.checkNotNull(versionText);
      // A version timestamp of 0 or less means none is set, so the creation time is shown instead.
      long hikeDate = hike.getVersionTimestamp() > 0L
          ? hike.getVersionTimestamp()
          : hike.getCreationTimestamp();
      // The point count is passed twice: once to choose the plural form, and once as the format
      // argument.
      String countText = context.getResources().getQuantityString(
          R.plurals.round_trace_plural,
          /* n = */ hike.getPoints().size(),
          hike.getPoints().size()
      );
      String dateText = context.getString(
          R.string.chart_description_version_info_modification_date,
          DateFormatter.formatTimestamp(context, hikeDate));
      StringBuilder summary = new StringBuilder();
      summary.append(versionText);
      // The point-count line is added only when the track status equals 3; the version line and
      // the date line are always included.
      if (hike.getTrackStatus() == 3) {
        summary.append("<br />");
        summary.append(countText);
      }
      summary.append("<br />")
          .append(dateText);
      String ret = summary.toString();
      return ret;
    }

    /**
     * Returns [content], or the [defaultContent] string when [content] is blank, followed by
     * [title] in a paragraph when [title] is not null.
     */
    private String withSection(
      Context context,
      String content,
      int defaultContent,
      String title
    ) {
      // Blank or empty content is replaced by the given default string resource.
      String sectionContent = !StringsKt.isBlank(content) && content.length() != 0
          ? content
          : context.getString(defaultContent);
      Intrinsics.checkNotNull(sectionContent);
      // With a title, the result is the content followed by " <p>title</p>"; without one, it is
      // just the content.
      return title != null ? sectionContent + " <p>" + title + "</p>" : sectionContent;
    }

    /** Rethrows checked exceptions, such as an IOException from the asset, without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type parameter is erased at runtime, so it cannot fail, and the original
      // throwable propagates unchanged.
      throw (T) thrown;
    }

  }

  public static final Companion Companion = new Companion();
}
