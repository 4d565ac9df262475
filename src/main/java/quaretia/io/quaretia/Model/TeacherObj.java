/*
 * The teacher's branch and user ids, which the tests store as JSON under "teacherObj".
 */
package quaretia.io.quaretia.Model;

public class TeacherObj {
    private String branchId;
    private String userId;

    public String getBranchId() {
        return branchId;
    }

    public String getUserId() {
        return userId;
    }
}
