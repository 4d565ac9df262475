package quaretia.io.quaretia;

import androidx.appcompat.app.AppCompatActivity;

/** A screen of the rest of the app; these classes only start it. */
public class TeacherClassStudents extends AppCompatActivity {
}
