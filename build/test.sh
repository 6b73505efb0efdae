#!/usr/bin/env bash
# Runs the named test classes (e.g. build/test.sh DocJobsTest), serialised like build/compile.sh.
cd "$(dirname "$0")/.." || exit 1
exec 9>/tmp/wosjwd-build.lock
flock 9
mkdir -p target
mvn -q -B test -Dsurefire.failIfNoSpecifiedTests=false ${1:+-Dtest="$1"} "${@:2}" > target/test-$$.log 2>&1
rc=$?
grep -E "^(e: |\[ERROR\]|Tests run|FAIL)|error:|Exception|expected" target/test-$$.log | sed 's|file://'"$PWD"'/||' | head -150
echo "test exit $rc (full log: target/test-$$.log)"
exit $rc
