/*
 * Task base that holds one BookOpenController, fixed at construction, for TaskSupport to run
 * against.
 */
package jalrorix.booksdk.sdk;

import com.jalrorix.tools.TaskSupport;

public final class ControllerBinding extends TaskSupport.TaskBase {
    public final BookOpenController controller;

    public ControllerBinding(
            BookOpenController controller) {
        this.controller = controller;
    }
}
