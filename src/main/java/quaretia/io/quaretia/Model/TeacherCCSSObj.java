/*
 * One course of a teacher, with its classes. Being Serializable lets a whole list of courses
 * travel as the "teacherCCSSList" Intent extra.
 */
package quaretia.io.quaretia.Model;

import java.io.Serializable;
import java.util.List;

public class TeacherCCSSObj implements Serializable {
    private String courseId;
    private String courseName;
    private List<TeacherCCSSClass> classes;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public List<TeacherCCSSClass> getClasses() {
        return classes;
    }
}
