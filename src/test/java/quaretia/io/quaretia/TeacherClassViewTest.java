/*
 * Drives the class view screen from a fixed teacher and section, then checks its labels and, for
 * each action view, which screen it starts and with which extras. start seeds the teacher JSON in
 * shared preferences and builds the Intent. tap clicks a view, runs queued main-thread work and
 * takes the next recorded start. assertStarts and assertSubjects then compare that Intent. The
 * expected extras follow from the seed values, such as branch B1, user U9 and section S2.
 */
package quaretia.io.quaretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import quaretia.io.quaretia.Model.TeacherCCSSSubject;

@RunWith(RobolectricTestRunner.class)
public class TeacherClassViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private TeacherClassView start() {
        // commit writes before it returns, so the teacher JSON is in place when the activity is
        // built.
        context.getSharedPreferences("eka5398", Context.MODE_PRIVATE).edit()
                .putString("teacherObj", "{\"branchId\":\"B1\",\"userId\":\"U9\"}").commit();
        // Subject ids 4 and 7 here are what the live classes action later sends as subjectId
        // "4,7".
        List<TeacherCCSSSubject> subjects = new Gson().fromJson(
                "[{\"subjectId\":\"4\",\"subjectName\":\"Maths\"},{\"subjectId\":\"7\",\"subjectName\":\"Science\"}]",
                new TypeToken<ArrayList<TeacherCCSSSubject>>() { }.getType());
        Intent intent = new Intent(context, TeacherClassView.class)
                .putExtra("courseName", "Primary").putExtra("classId", "CL1").putExtra("className", "Class 5")
                .putExtra("sectionId", "S2").putExtra("sectionName", "B").putExtra("courseId", "C1")
                .putExtra("subjects", (Serializable) subjects);
        return Robolectric.buildActivity(TeacherClassView.class, intent).setup().get();
    }

    /** Taps a view and returns the Intent of the screen that the tap started. */
    private static Intent tap(TeacherClassView activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs any click work the screen posted, so its startActivity has
        // happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The extras alternate key and expected value. String.valueOf turns an absent extra into
     * "null", so a missing key fails with the key as the message.
     */
    private static void assertStarts(Intent intent, Class<?> screen, String... extras) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i], extras[i + 1], String.valueOf(intent.getExtras().get(extras[i])));
        }
    }

    private static void assertSubjects(Intent intent) {
        List<?> subjects = (List<?>) intent.getSerializableExtra("subjects");
        // Index 1 is Science because the list keeps the order it was sent in.
        assertEquals("Science", ((TeacherCCSSSubject) subjects.get(1)).getSubjectName());
    }

    /**
     * The up arrow is the toolbar's ImageButton child, and every ImageButton found is clicked.
     */
    static void tapUp(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void showsTheClassSectionAndSubjectsTaught() {
        TeacherClassView activity = start();
        assertEquals("Class Details", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Class 5", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
        assertEquals("B", ((TextView) activity.findViewById(R.id.tv_sec)).getText().toString());
        // The subjects label is styled text, and trim drops the whitespace around it so only the
        // words are compared.
        Spanned teaching = (Spanned) ((TextView) activity.findViewById(R.id.tv_sub)).getText();
        assertEquals("Teaching Maths,Science", teaching.toString().trim());
        // The first StyleSpan must be bold and cover exactly the joined subject names, not the
        // word Teaching.
        StyleSpan bold = teaching.getSpans(0, teaching.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("Maths,Science", teaching.subSequence(teaching.getSpanStart(bold), teaching.getSpanEnd(bold)).toString());
    }

    @Test
    public void eachActionStartsItsScreenWithTheClassExtras() {
        TeacherClassView activity = start();
        // A second preferences file, where the live class actions are expected to leave the class
        // and section names.
        SharedPreferences names = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);

        // Each tap takes one recorded start, so every action is checked against its own Intent, in
        // order.
        assertStarts(tap(activity, R.id.cv_classStudents), TeacherClassStudents.class, "branchId", "B1",
                "sectionId", "S2", "courseId", "C1", "courseName", "Primary", "classId", "CL1");
        assertStarts(tap(activity, R.id.cv_clsTimeetable), StudentTimeTable.class, "sectionId", "S2");
        assertStarts(tap(activity, R.id.cv_examsReports), ExamsAndReports.class, "sectionId", "S2");
        assertStarts(tap(activity, R.id.cv_attendReg), StudentsAttendanceRegister.class, "userId", "U9",
                "branchId", "B1", "sectionId", "S2", "className", "Class 5", "courseId", "C1", "classId", "CL1",
                "secName", "B");
        Intent homeworks = tap(activity, R.id.cv_homeworks);
        assertStarts(homeworks, TeacherHomeWorks.class, "branchId", "B1", "sectionId", "S2", "userId", "U9",
                "courseName", "Primary", "courseId", "C1");
        assertSubjects(homeworks);
        Intent newHomework = tap(activity, R.id.tv_addhw);
        assertStarts(newHomework, TeacherNewHomework.class, "branchId", "B1", "userId", "U9", "sectionId", "S2",
                "courseName", "Primary", "courseId", "C1", "classId", "CL1");
        assertSubjects(newHomework);
        assertStarts(tap(activity, R.id.tv_attendance), TeacherStdnTakeAttendance.class, "branchId", "B1",
                "userId", "U9", "sectionId", "S2", "courseId", "C1", "classId", "CL1");

        // No extras are checked for this action; its checked effect is writing ClassName and
        // SecName into MyPreference.
        assertStarts(tap(activity, R.id.tv_online), LiveclassImage.class);
        assertEquals("Class 5", names.getString("ClassName", null));
        assertEquals("B", names.getString("SecName", null));

        // Clearing first shows that the live classes action writes the names itself rather than
        // leaving the earlier values.
        names.edit().clear().commit();
        Intent live = tap(activity, R.id.tv_liveclasses);
        assertStarts(live, TeacherLiveClasses.class, "branchId", "B1", "sectionId", "S2", "courseId", "C1",
                "classId", "CL1", "userId", "U9", "subjectId", "4,7");
        assertSubjects(live);
        assertEquals("Class 5", names.getString("ClassName", null));
        assertEquals("B", names.getString("SecName", null));
    }

    @Test
    public void upArrowGoesBack() {
        TeacherClassView activity = start();
        tapUp(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }
}
