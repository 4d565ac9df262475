/*
 * Shows every class of one chosen course as a heading followed by a three-column grid of its
 * sections, and opens a class detail screen when a section is tapped. onCreate reads a course id
 * and a serialized list of teacher course objects from the launching Intent. For each entry whose
 * course id matches, ignoring case, it inflates a header and a RecyclerView per class into the
 * llClass container. SectionAdapter fills each cell with the section name, the comma-joined
 * subject names and the class name. Its click handler looks up ids by name in the activity's
 * teacherList and classList and in its own section list, then forwards them with the section's
 * subjects to TeacherClassView.
 */
package quaretia.io.quaretia;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import quaretia.io.quaretia.Model.TeacherCCSSClass;
import quaretia.io.quaretia.Model.TeacherCCSSObj;
import quaretia.io.quaretia.Model.TeacherCCSSSection;
import quaretia.io.quaretia.Model.TeacherCCSSSubject;
import quaretia.io.quaretia.Utils.ItemOffsetDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherClassSections extends AppCompatActivity {

    /**
     * After onCreate this holds the classes of the last matching course; the click handler later
     * searches it by class name, so it has to stay assigned once the grids are built.
     */
    List<TeacherCCSSClass> classList = new ArrayList<>();
    List<TeacherCCSSSection> sectionList = new ArrayList<>();
    List<TeacherCCSSObj> teacherList = new ArrayList<>();
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    /**
     * Reassigned for every class in onCreate, so afterwards it refers only to the last grid added;
     * the same goes for tvClass below.
     */
    RecyclerView rvSections;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TextView tvClass;
    String className;
    /**
     * Read from the Intent in onCreate and used again by every section click to find the course
     * name.
     */
    String courseID;
    public static final String TAG ="SriRam -"+TeacherClassSections.class.getName() ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(TeacherClassSections.this, R.color.colorPrimaryDark));

        setContentView(R.layout.activity_teacher_class_sections);
        ButterKnife.bind(this);
        // The title taken from courseName is set again two lines below with a fixed text, so the
        // later call decides what is shown.
        setTitle(getIntent().getStringExtra("courseName"));
        courseID=getIntent().getStringExtra("courseId");
        setTitle("Teacher Class");
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The extra has to be a serialized List of TeacherCCSSObj; its items are copied into
        // teacherList, which the click handler reads again long after onCreate.
        teacherList.addAll((List<TeacherCCSSObj>) getIntent().getSerializableExtra("teacherCCSSList"));
        Log.v(TAG, "TeacherList Size " + teacherList.size());

        for (int i = 0; i < teacherList.size(); i++) {
            // Ids are compared ignoring case, so "c1" matches "C1"; if several entries match, the
            // classes of each are drawn but classList ends up holding the last one's classes.
            if (teacherList.get(i).getCourseId().equalsIgnoreCase(courseID)) {
                classList = teacherList.get(i).getClasses();
                for (int j = 0; j < classList.size(); j++) {
                    Log.v(TAG, "class name " + classList.get(j).getClassName());
                    // Class name header
                    View rowView = LayoutInflater.from(TeacherClassSections.this).inflate(R.layout.tv_textview, null, false);
                    tvClass = rowView.findViewById(R.id.tv_class);
                    tvClass.setText(classList.get(j).getClassName());
                    llClass.addView(rowView);

                    // sectionList and className are overwritten for each class. Each adapter
                    // captures its own values when it is constructed, so later iterations do not
                    // change grids that were already added.
                    sectionList=classList.get(j).getSections();
                    className=classList.get(j).getClassName();
                    // Recyclerview Inflater
                    View recyclerview = LayoutInflater.from(TeacherClassSections.this).inflate(R.layout.rv_recyclerview, null, false);
                    rvSections=recyclerview.findViewById(R.id.recycler);
                    // Three columns per row, so a class with 7 sections is laid out as rows of 3,
                    // 3 and 1.
                    rvSections.setLayoutManager(new GridLayoutManager(TeacherClassSections.this, 3));
                    rvSections.addItemDecoration(new ItemOffsetDecoration(TeacherClassSections.this, R.dimen.item_offset));
                    // The adapter keeps its own references to this class's section list and name,
                    // so the shared fields being overwritten on the next iteration does not affect
                    // grids already added.
                    rvSections.setAdapter(new SectionAdapter(sectionList,className));
                    llClass.addView(recyclerview);

                }

            }
        }

    }

    /**
     * Binds one class's sections to grid cells and starts TeacherClassView with the ids of the
     * tapped section.
     */
    private class SectionAdapter extends RecyclerView.Adapter <SectionAdapter.ViewHolder>{
        List<TeacherCCSSSection> sec_list;
        String class_name;

        SectionAdapter(List<TeacherCCSSSection> obj,String class_name){
            sec_list=obj;
            this.class_name=class_name;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(TeacherClassSections.this).inflate(R.layout.item_secandsub,parent,false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final  int i) {
            viewHolder.tvSec.setText(sec_list.get(i).getSectionName());
            List<TeacherCCSSSubject> subList=sec_list.get(i).getSubjects();
            // Joins subject names with commas and no trailing comma: subjects Maths and Physics
            // give "Maths,Physics", and an empty subject list gives an empty string.
            String subName="";
            for (int k= 0; k < subList.size(); k++) {
                if (k==(subList.size()-1))
                    subName = subName + subList.get(k).getSubjectName();
                else
                    subName = subName + subList.get(k).getSubjectName() + ",";
                }
            viewHolder.tvSub.setText(subName);
            // The class name is written into the cell so that the click handler can read it back
            // from the view to find the class id.
            viewHolder.tvTeacherClass.setText(class_name);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v(TAG,viewHolder.tvSec.getText().toString());
                    Intent intent = new Intent(TeacherClassSections.this, TeacherClassView.class);

                    // Looks up the course name by the activity's courseID; if no entry matches, no
                    // courseName extra is added.
                    for (int m= 0; m < teacherList.size(); m++) {
                        if (teacherList.get(m).getCourseId().equalsIgnoreCase(courseID)) {
                            intent.putExtra("courseName", teacherList.get(m).getCourseName());
                        }
                    }

                    // Matches the tapped cell's class text against classList ignoring case; when
                    // two classes share a name, the ids of the later one overwrite the earlier
                    // extras.
                    for (int j= 0; j < classList.size(); j++) {
                        if(classList.get(j).getClassName().equalsIgnoreCase(viewHolder.tvTeacherClass.getText().toString())) {
                            intent.putExtra("classId", classList.get(j).getClassId());
                            intent.putExtra("className", classList.get(j).getClassName());
                        }
                    }

                    // Matches the section by its displayed name within this adapter's list; as
                    // with classes, a later same-named section overwrites the extras set by an
                    // earlier one.
                    for (int z= 0; z< sec_list.size(); z++) {
                        if(sec_list.get(z).getSectionName().equalsIgnoreCase(viewHolder.tvSec.getText().toString())) {
                            intent.putExtra("sectionId", sec_list.get(z).getSectionId());
                            intent.putExtra("sectionName", sec_list.get(z).getSectionName());

                        }
                    }
                    intent.putExtra("courseId", courseID);
                    // The subject list is taken by the position i captured when the cell was
                    // bound, not by the name match above.
                    intent.putExtra("subjects",(Serializable)sec_list.get(i).getSubjects());
                    startActivity(intent);


                }
            });
        }

        @Override
        public int getItemCount() {
            return sec_list.size();
        }

        /**
         * Caches the section, subject and class TextViews from item_secandsub so binding does not
         * search the layout each time.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvSec,tvSub,tvTeacherClass;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvSec=itemView.findViewById(R.id.tv_sec);
                tvSub=itemView.findViewById(R.id.tv_sub);
                tvTeacherClass=itemView.findViewById(R.id.tv_teacher_class);



            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act the same as the back button.
        onBackPressed();
        return true;
    }

}
