/*
 * A stand-in for the product's server (which can't be had): order search, order detail and the
 * bill export (a CSV document it then serves). JSON names are the field names of the app's
 * entities (BasePagingEntity, SearchOrderEntity, OrderDetailEntity, ExportBillEntity).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class OrderEndpoints {
    static final String[] STATUS_NAMES = {"Not signed for", "Signed for", "After-sale", "Refunded"};

    private final StubServer server;
    private final ServerState state;

    OrderEndpoints(StubServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register(Map<String, StubServer.Endpoint> routes) {
        routes.put("order/orderList", this::orders);
        routes.put("order/orderDetail", this::detail);
        routes.put("order/export", this::export);
    }

    /** Statuses of an orderStatus list like "-1" or "1,3,"; null means all (-1). */
    static Set<Integer> statuses(ApiRequest request) {
        String text = request.require("orderStatus", "Please choose the order status");
        Set<Integer> statuses = new HashSet<>();
        for (String piece : text.split(",")) {
            if (piece.trim().isEmpty()) {
                continue;
            }
            int status;
            try {
                status = Integer.parseInt(piece.trim());
            } catch (NumberFormatException e) {
                throw new StubServer.Failure(StubServer.BAD_PARAM, "Bad value of orderStatus");
            }
            if (status == -1) {
                return null;
            }
            if (status < 0 || status > 3) {
                throw new StubServer.Failure(StubServer.BAD_PARAM, "Bad value of orderStatus");
            }
            statuses.add(status);
        }
        if (statuses.isEmpty()) {
            throw UserEndpoints.failure("Please choose the order status");
        }
        return statuses;
    }

    /** Orders of memberCode (or the user) with the statuses and orderType 0 all, 1 direct, 2 indirect. */
    List<Order> select(ApiRequest request, Account target) {
        Set<Integer> statuses = statuses(request);
        int type = request.intParam("orderType", 0);
        if (type < 0 || type > 2) {
            throw new StubServer.Failure(StubServer.BAD_PARAM, "Bad value of orderType");
        }
        List<Order> result = new ArrayList<>();
        for (Order order : state.ordersOf(target, type)) {
            if (statuses == null || statuses.contains(order.status)) {
                result.add(order);
            }
        }
        return result;
    }

    /** The order list of memberCode (or the user), newest first, paged; the user's own counts as read. */
    Object orders(ApiRequest request) {
        Account target = request.target();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order order : select(request, target)) {
            Account seller = state.accountByCode(order.memberCode);
            ServerState.Product product = state.product(order.productCode);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderCode", order.orderCode);
            row.put("orderItemId", order.orderItemId);
            row.put("status", order.status);
            row.put("createTime", order.createTime);
            row.put("receiveTime", order.receiveTime);
            row.put("productName", product.name);
            row.put("productImg", server.url(product.image));
            row.put("sku", product.sku);
            row.put("number", String.valueOf(order.number));
            row.put("actuallyPaid", state.paid(order).toPlainString());
            row.put("channelLevel", seller.channelLevel);
            row.put("memberName", seller.name);
            row.put("memberMobile", seller.memberMobile);
            row.put("headUrl", server.url(seller.headImg));
            rows.add(row);
        }
        if (target == request.user()) {
            target.orderReadTime = System.currentTimeMillis();
        }
        return StubServer.page(request, rows);
    }

    /** An order of the user's tree by orderCode (and orderItemId). */
    Order order(ApiRequest request) {
        Account user = request.user();
        String code = request.require("orderCode", "Missing order code");
        Order order = state.order(code, request.param("orderItemId"));
        Account seller = order == null ? null : state.accountByCode(order.memberCode);
        if (seller == null || !state.inTree(user, seller)) {
            throw UserEndpoints.failure("No such order");
        }
        return order;
    }

    /** OrderDetailEntity: times, product, buyer, amounts and the distributor credited. */
    Object detail(ApiRequest request) {
        Order order = order(request);
        Account seller = state.accountByCode(order.memberCode);
        ServerState.Product product = state.product(order.productCode);
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("orderCode", order.orderCode);
        entity.put("status", order.status);
        entity.put("createTime", order.createTime);
        entity.put("sendTime", order.sendTime);
        entity.put("receiveTime", order.receiveTime);
        entity.put("finishTime", order.finishTime);
        entity.put("refundTime", order.refundTime);
        entity.put("productName", product.name);
        entity.put("productImg", server.url(product.image));
        entity.put("sku", product.sku);
        entity.put("number", order.number);
        entity.put("price", product.price);
        entity.put("totalPrice", state.total(order).toPlainString());
        entity.put("actuallyPaid", state.paid(order).toPlainString());
        entity.put("userName", order.userName);
        entity.put("userMobile", order.userMobile);
        entity.put("remark", order.remark == null ? "" : order.remark);
        entity.put("distributorName", seller.name);
        entity.put("distributorMobile", seller.memberMobile);
        entity.put("distributorChannelLevel", seller.channelLevel);
        return entity;
    }

    static long time(ApiRequest request, String name) {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.BAD_PARAM, "Bad value of " + name);
        }
    }

    /**
     * The selected orders (orderStatus, orderType, memberCode, created within startTime..endTime
     * in epoch ms, both optional and inclusive; paged) written to a CSV document served under
     * /files/; ExportBillEntity with its URL. With no orders the documentUrl is empty, which the
     * app shows as "no data".
     */
    Object export(ApiRequest request) {
        Account target = request.target();
        long start = time(request, "startTime");
        long end = time(request, "endTime");
        if (start >= 0 && end >= 0 && start > end) {
            throw UserEndpoints.failure("The start time is after the end time");
        }
        List<Order> selected = new ArrayList<>();
        for (Order order : select(request, target)) {
            if ((start < 0 || order.createTime >= start) && (end < 0 || order.createTime <= end)) {
                selected.add(order);
            }
        }
        @SuppressWarnings("unchecked")
        List<Order> rows = (List<Order>) StubServer.page(request, selected).get("data");
        Map<String, Object> entity = new LinkedHashMap<>();
        if (rows.isEmpty()) {
            entity.put("documentUrl", "");
            return new StubServer.Reply("No orders in the chosen status and time range", entity);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder csv = new StringBuilder("Order code,Item id,Created,Status,Product,SKU,Number,Unit price,Total,Paid,"
                + "Buyer,Buyer mobile,Distributor,Distributor level,Distributor mobile,Signed for,After-sale,Remark\r\n");
        for (Order order : rows) {
            Account seller = state.accountByCode(order.memberCode);
            ServerState.Product product = state.product(order.productCode);
            String[] cells = {order.orderCode, order.orderItemId, format.format(new Date(order.createTime)),
                    STATUS_NAMES[order.status], product.name, product.sku, String.valueOf(order.number), product.price,
                    state.total(order).toPlainString(), state.paid(order).toPlainString(), order.userName, order.userMobile,
                    seller.name, String.valueOf(seller.channelLevel), seller.memberMobile,
                    order.receiveTime == 0 ? "" : format.format(new Date(order.receiveTime)),
                    order.refundTime == 0 ? "" : format.format(new Date(order.refundTime)), order.remark};
            for (int i = 0; i < cells.length; i++) {
                csv.append(i == 0 ? "" : ",").append(cell(cells[i]));
            }
            csv.append("\r\n");
        }
        ServerState.StoredFile file = state.storeDocument("bill", ".csv", "text/csv; charset=UTF-8", csv.toString().getBytes(StandardCharsets.UTF_8));
        entity.put("documentUrl", server.url(StubServer.FILES_PREFIX + file.name));
        return entity;
    }

    /** A CSV cell, quoted when it holds a comma, quote or line break. */
    static String cell(String text) {
        if (text == null) {
            return "";
        }
        return text.matches("(?s).*[,\"\r\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }
}
