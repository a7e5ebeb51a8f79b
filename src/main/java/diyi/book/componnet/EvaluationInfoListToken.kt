/*
 * Gson type token that keeps the ArrayList<EvaluationInfo> element type through erasure for
 * deserialization.
 */
package diyi.book.componnet

import com.google.gson.reflect.TypeToken
import com.jalrorix.greendao.entity.EvaluationInfo

import java.util.ArrayList

class EvaluationInfoListToken : TypeToken<ArrayList<EvaluationInfo>>()
