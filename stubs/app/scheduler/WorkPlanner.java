// Stand-in for Firebase's data transport runtime (not served): the scheduler of upload work.
package app.scheduler;

public interface WorkPlanner {
}
