/*
 * Checks the sections screen against the SAMPLE courses file: the rendered grid, the Intent a
 * tapped section sends to the class view, and the toolbar's up arrow.
 */
package quaretia.io.quaretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import quaretia.io.quaretia.Model.TeacherCCSSSubject;

@RunWith(RobolectricTestRunner.class)
public class TeacherClassSectionsTest {

    @Test
    public void showsEachClassOfTheCourseWithItsSectionsThreeToARow() throws IOException {
        // Class 4 has four sections, so its grid wraps after three and D starts a second row. D's
        // subjects text is empty.
        assertEquals(Arrays.asList(
                "Teacher Class",
                "Class 4",
                "[A | Maths,Science | Class 4] [B | Maths | Class 4] [C | English | Class 4]",
                "[D |  | Class 4]",
                "Class 5",
                "[A | Science | Class 5]"),
                CourseClassesScreen.screen(CourseClassesScreen.start("PRI", CourseClassesScreen.SAMPLE)));
    }

    @Test
    public void tappingASectionOpensItsClassView() throws IOException {
        TeacherClassSections activity = CourseClassesScreen.start("PRI", CourseClassesScreen.SAMPLE);
        // Child 4 is the Class 5 grid, since children 1 to 4 go header, grid, header, grid, as
        // screen reads them.
        LinearLayout classes = activity.findViewById(R.id.ll_class);
        ((RecyclerView) classes.getChildAt(4)).getChildAt(0).performClick();

        // getNextStartedActivity returns the Intent Robolectric recorded instead of starting a
        // real screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeacherClassView.class.getName(), intent.getComponent().getClassName());
        assertEquals("Primary", intent.getStringExtra("courseName"));
        assertEquals("5", intent.getStringExtra("classId"));
        assertEquals("Class 5", intent.getStringExtra("className"));
        assertEquals("5A", intent.getStringExtra("sectionId"));
        assertEquals("A", intent.getStringExtra("sectionName"));
        assertEquals("PRI", intent.getStringExtra("courseId"));
        // The section's subjects arrive as one Serializable list, here a single subject with id 2.
        List<?> subjects = (List<?>) intent.getSerializableExtra("subjects");
        assertEquals(1, subjects.size());
        assertEquals("2", ((TeacherCCSSSubject) subjects.get(0)).getSubjectId());
    }

    @Test
    public void upArrowGoesBack() throws IOException {
        TeacherClassSections activity = CourseClassesScreen.start("PRI", CourseClassesScreen.SAMPLE);
        // Borrows the helper from TeacherClassViewTest, which clicks the toolbar's ImageButton.
        TeacherClassViewTest.tapUp(activity.findViewById(R.id.toolbar));
        assertTrue(activity.isFinishing());
    }
}
