/*
 * Shows the class, section and subjects of one teaching assignment and opens the screens for
 * students, timetable, exams, attendance, homework and live classes with the ids each one needs.
 * onCreate sets up the toolbar and then calls init. init reads the logged-in teacher object,
 * stored as JSON in shared preferences, together with the class, section and subject extras sent
 * by TeacherClassSections. It also builds the comma-joined subject names shown on screen and the
 * comma-joined subject ids kept in subjectId. onViewClicked switches on the clicked view id and
 * copies intent extras, teacherObj values and subjectList into a new Intent for the chosen screen.
 */
package quaretia.io.quaretia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import quaretia.io.quaretia.Model.TeacherCCSSSubject;
import quaretia.io.quaretia.Model.TeacherObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherClassView extends AppCompatActivity {
    SharedPreferences sh_Pref;
    /**
     * Parsed in init and read by most click cases for the branch and user ids, so init must have
     * run before any click.
     */
    TeacherObj teacherObj;
    @BindView(R.id.tv_class)
    TextView tvClassName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sec)
    TextView tvSecName;
    @BindView(R.id.tv_sub)
    TextView tvSubName;
    /**
     * Filled once in init from the subjects extra and forwarded as a Serializable to the homework,
     * new homework and live class screens.
     */
    List<TeacherCCSSSubject> subjectList = new ArrayList<>();
    private static final String TAG = "SriRam -" + TeacherClassView.class.getName();
    /**
     * Comma-joined subject ids built in init; only the live classes case passes it on.
     */
    String subjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_view);
        ButterKnife.bind(this);
        setTitle("Class Details");
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run after ButterKnife.bind, since init writes into the bound TextViews.
        init();
    }

    private void init() {
        sh_Pref = getSharedPreferences("eka5398", Context.MODE_PRIVATE);
        // Gson rebuilds the TeacherObj from the JSON string stored under "teacherObj".
        teacherObj = new Gson().fromJson(sh_Pref.getString("teacherObj", ""), TeacherObj.class);
        Log.v(TAG, "branchId - " + teacherObj.getBranchId() + " SectionId - " + getIntent().getStringExtra("sectionId"));
        tvClassName.setText(getIntent().getStringExtra("className"));
        tvSecName.setText(getIntent().getStringExtra("sectionName"));
        // The subjects extra has to be a serialized List of TeacherCCSSSubject; its items are
        // copied into subjectList.
        subjectList.addAll((List<TeacherCCSSSubject>) getIntent().getSerializableExtra("subjects"));
        String subName = "";
        StringBuilder stringBuilder=new StringBuilder ();
        // Builds names and ids side by side with commas only between items: subjects Maths (id 3)
        // and Physics (id 7) give "Maths,Physics" and "3,7".
        for (int i= 0; i < subjectList.size(); i++) {
            if (i==(subjectList.size()-1))
                subName = subName + subjectList.get(i).getSubjectName();
            else
                subName = subName + subjectList.get(i).getSubjectName() + ",";
            stringBuilder.append(subjectList.get(i).getSubjectId());
            if (i<subjectList.size()-1)
                stringBuilder.append(",");
        }
        subjectId=stringBuilder.toString();
        // Html.fromHtml renders the b tag, so the names appear in bold after the plain word
        // "Teaching", followed by a line break.
        tvSubName.setText(Html.fromHtml("Teaching <b>"+subName+"</b><br/>"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Each of the nine bound view ids has its own case below; every case builds a fresh Intent
     * from the current extras and fields.
     */
    @OnClick({R.id.cv_classStudents, R.id.cv_clsTimeetable, R.id.cv_examsReports, R.id.cv_attendReg, R.id.cv_homeworks, R.id.tv_liveclasses, R.id.tv_online, R.id.tv_addhw, R.id.tv_attendance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_classStudents:
                Intent classstudentsintent = new Intent(TeacherClassView.this, TeacherClassStudents.class);
                classstudentsintent.putExtra("branchId", teacherObj.getBranchId());
                classstudentsintent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                classstudentsintent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                classstudentsintent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                classstudentsintent.putExtra("classId", getIntent().getStringExtra("classId"));
                startActivity(classstudentsintent);
                break;
            case R.id.cv_clsTimeetable:
                // The timetable and exam screens receive only the section id.
                Intent timetableintent = new Intent(TeacherClassView.this, StudentTimeTable.class);
                timetableintent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                startActivity(timetableintent);
                break;
            case R.id.cv_examsReports:
                Intent examreportintent = new Intent(TeacherClassView.this, ExamsAndReports.class);
                examreportintent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                startActivity(examreportintent);
                break;
            case R.id.cv_attendReg:
                Intent intent = new Intent(TeacherClassView.this, StudentsAttendanceRegister.class);
                // Concatenating with an empty string puts these values in as String extras,
                // whatever type the getters return.
                intent.putExtra("userId", "" + teacherObj.getUserId());
                intent.putExtra("branchId", "" + teacherObj.getBranchId());
                intent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                // Class and section names are read back from the TextViews filled in init, and the
                // section name goes under the key "secName".
                intent.putExtra("className", tvClassName.getText().toString());
                intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                intent.putExtra("classId", getIntent().getStringExtra("classId"));
                intent.putExtra("secName", tvSecName.getText().toString());
                startActivity(intent);
                break;
            case R.id.cv_homeworks:
                Intent hwintent = new Intent(TeacherClassView.this, TeacherHomeWorks.class);
                hwintent.putExtra("branchId", teacherObj.getBranchId());
                hwintent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                hwintent.putExtra("subjects", (Serializable) subjectList);
                hwintent.putExtra("userId", "" + teacherObj.getUserId());
                hwintent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                hwintent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                startActivity(hwintent);
                break;
            case R.id.tv_online:
                Intent onlineIntent = new Intent(TeacherClassView.this, LiveclassImage.class);
                // commit writes synchronously, so the class and section names are already stored
                // when LiveclassImage starts; that screen gets no extras and relies on these
                // preferences.
                SharedPreferences sharedPreferences1 = getSharedPreferences("MyPreference", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.putString("ClassName", tvClassName.getText().toString());
                editor1.putString("SecName", tvSecName.getText().toString());
                editor1.commit();
                startActivity(onlineIntent);
                break;


            case R.id.tv_addhw:
                Intent newHomeworkIntent = new Intent(TeacherClassView.this, TeacherNewHomework.class);
                newHomeworkIntent.putExtra("subjects", (Serializable) subjectList);
                newHomeworkIntent.putExtra("branchId", teacherObj.getBranchId());
                newHomeworkIntent.putExtra("userId", "" + teacherObj.getUserId());
                newHomeworkIntent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                newHomeworkIntent.putExtra("courseName", getIntent().getStringExtra("courseName"));
                newHomeworkIntent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                // Concatenating with "" means a missing classId extra is passed on as the text
                // "null" rather than as no value.
                newHomeworkIntent.putExtra("classId", "" + getIntent().getStringExtra("classId"));
                startActivity(newHomeworkIntent);
                break;
            case R.id.tv_attendance:
                Intent attendanceIntent = new Intent(TeacherClassView.this, TeacherStdnTakeAttendance.class);
                attendanceIntent.putExtra("branchId", teacherObj.getBranchId());
                attendanceIntent.putExtra("userId", "" + teacherObj.getUserId());
                attendanceIntent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                attendanceIntent.putExtra("courseId", "" + getIntent().getStringExtra("courseId"));
                attendanceIntent.putExtra("classId", "" + getIntent().getStringExtra("classId"));
                startActivity(attendanceIntent);
                break;
            case R.id.tv_liveclasses:
                Intent liveClassesIntent = new Intent(TeacherClassView.this, TeacherLiveClasses.class);
                // Stores the same class and section names under "MyPreference" as the online case,
                // in addition to the extras added below.
                SharedPreferences sharedPreferences = getSharedPreferences("MyPreference", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ClassName", tvClassName.getText().toString());
                editor.putString("SecName", tvSecName.getText().toString());
                liveClassesIntent.putExtra("branchId", teacherObj.getBranchId());
                liveClassesIntent.putExtra("sectionId", getIntent().getStringExtra("sectionId"));
                liveClassesIntent.putExtra("courseId", "" + getIntent().getStringExtra("courseId"));
                liveClassesIntent.putExtra("classId", "" + getIntent().getStringExtra("classId"));
                liveClassesIntent.putExtra("subjects", (Serializable) subjectList);
                liveClassesIntent.putExtra("userId", "" + teacherObj.getUserId());
                // The comma-joined ids built in init, e.g. "3,7", are passed only to the live
                // classes screen.
                liveClassesIntent.putExtra("subjectId", subjectId);
                // Committed before startActivity, so the stored names are in place when the next
                // screen reads them.
                editor.commit();
                startActivity(liveClassesIntent);
                break;

        }
    }

}
