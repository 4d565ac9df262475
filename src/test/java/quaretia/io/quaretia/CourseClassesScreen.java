/*
 * Reaches the sections screen the way a caller would and turns its laid-out views into plain text
 * lines. start loads the course list, builds the caller's Intent and runs the activity; screen
 * then walks the view tree. TeacherClassSectionsTest calls both with SAMPLE, so the expected lines
 * there depend on this exact text format.
 */
package quaretia.io.quaretia;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import quaretia.io.quaretia.Model.TeacherCCSSObj;

/**
 * The start: runs TeacherClassSections on a teacher's courses read from a JSON file, with the Intent
 * that the calling screen sends, and prints what the screen shows, one row of cells a line:
 * mvn -q test -Dtest=CourseClassesScreen [-Dcourses=FILE] [-DcourseId=ID]
 */
@RunWith(RobolectricTestRunner.class)
public class CourseClassesScreen {

    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    static final String SAMPLE = "src/test/resources/courses.json";

    static TeacherClassSections start(String courseId, String coursesFile) throws IOException {
        ArrayList<TeacherCCSSObj> courses;
        try (Reader reader = new FileReader(coursesFile)) {
            // The anonymous TypeToken subclass keeps the element type that erasure would drop, so
            // Gson builds TeacherCCSSObj objects rather than maps.
            courses = new Gson().fromJson(reader, new TypeToken<ArrayList<TeacherCCSSObj>>() { }.getType());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherClassSections.class)
                .putExtra("courseId", courseId).putExtra("teacherCCSSList", courses);
        // Only a course whose id matches, ignoring case, adds courseName. With no match the extra
        // is absent, and with several matches the last one wins.
        for (TeacherCCSSObj course : courses) {
            if (course.getCourseId().equalsIgnoreCase(courseId)) {
                intent.putExtra("courseName", course.getCourseName());
            }
        }
        // setup() drives create, start and resume, so the grids are laid out before screen reads
        // them.
        return Robolectric.buildActivity(TeacherClassSections.class, intent).setup().get();
    }

    /** The title, then each class header and each row of its grid, as laid out. */
    static List<String> screen(TeacherClassSections activity) {
        List<String> lines = new ArrayList<>();
        lines.add(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        LinearLayout classes = activity.findViewById(R.id.ll_class);
        // Child 0 is skipped. Each later child is either a TextView header or, failing that, is
        // cast to a RecyclerView grid.
        for (int i = 1; i < classes.getChildCount(); i++) {
            View view = classes.getChildAt(i);
            if (view instanceof TextView) {
                lines.add(((TextView) view).getText().toString());
                continue;
            }
            RecyclerView grid = (RecyclerView) view;
            // Only cells currently attached are read, so rows scrolled out of view would be
            // missing.
            for (int j = 0; j < grid.getChildCount(); j++) {
                View cell = grid.getChildAt(j);
                String text = "[" + text(cell, R.id.tv_sec) + " | " + text(cell, R.id.tv_sub) + " | "
                        + text(cell, R.id.tv_teacher_class) + "]";
                // Cells with the same top edge share a row: tops 0, 0, 0 and 120 give one line of
                // three cells and a new line for the fourth.
                if (j > 0 && cell.getTop() == grid.getChildAt(j - 1).getTop()) {
                    lines.set(lines.size() - 1, lines.get(lines.size() - 1) + " " + text);
                } else {
                    lines.add(text);
                }
            }
        }
        return lines;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void show() throws IOException {
        String coursesFile = System.getProperty("courses", SAMPLE);
        for (String line : screen(start(System.getProperty("courseId", "PRI"), coursesFile))) {
            System.out.println(line);
        }
    }
}
